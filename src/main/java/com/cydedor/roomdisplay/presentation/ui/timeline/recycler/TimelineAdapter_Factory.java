/*
 * Dagger factory that builds a new TimelineAdapter on each get(), while create() hands out one
 * shared factory.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline.recycler;

import dagger.internal.Factory;

public final class TimelineAdapter_Factory implements Factory<TimelineAdapter> {
  @Override
  public TimelineAdapter get() {
    return newInstance();
  }

  public static TimelineAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimelineAdapter newInstance() {
    return new TimelineAdapter();
  }

  /**
   * Holder-class idiom: INSTANCE is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final TimelineAdapter_Factory INSTANCE = new TimelineAdapter_Factory();
  }
}
