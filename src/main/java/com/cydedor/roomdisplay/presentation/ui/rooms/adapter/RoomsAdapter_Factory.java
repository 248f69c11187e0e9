/*
 * Supplies RoomsAdapter objects for dependency injection. create returns one shared factory, held
 * in a holder class that loads only when first used, while get and newInstance build a new adapter
 * on every call.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms.adapter;

import dagger.internal.Factory;

public final class RoomsAdapter_Factory implements Factory<RoomsAdapter> {
  @Override
  public RoomsAdapter get() {
    return newInstance();
  }

  public static RoomsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomsAdapter newInstance() {
    return new RoomsAdapter();
  }

  private static final class InstanceHolder {
    private static final RoomsAdapter_Factory INSTANCE = new RoomsAdapter_Factory();
  }
}
