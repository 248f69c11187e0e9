/*
 * Supplies PlatformsAdapter instances, creating a new adapter on every get call. The factory
 * itself is one lazily created instance kept in InstanceHolder and returned by create.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms.adapter;

import dagger.internal.Factory;

public final class PlatformsAdapter_Factory implements Factory<PlatformsAdapter> {
  @Override
  public PlatformsAdapter get() {
    return newInstance();
  }

  public static PlatformsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlatformsAdapter newInstance() {
    return new PlatformsAdapter();
  }

  private static final class InstanceHolder {
    private static final PlatformsAdapter_Factory INSTANCE = new PlatformsAdapter_Factory();
  }
}
