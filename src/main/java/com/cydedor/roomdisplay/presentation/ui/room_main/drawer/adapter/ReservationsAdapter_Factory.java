/*
 * Dagger factory for ReservationsAdapter. create returns one shared factory held in a nested
 * holder class, while get and newInstance build a new adapter on each call.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter;

import dagger.internal.Factory;

public final class ReservationsAdapter_Factory implements Factory<ReservationsAdapter> {
  @Override
  public ReservationsAdapter get() {
    return newInstance();
  }

  public static ReservationsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReservationsAdapter newInstance() {
    return new ReservationsAdapter();
  }

  private static final class InstanceHolder {
    private static final ReservationsAdapter_Factory INSTANCE = new ReservationsAdapter_Factory();
  }
}
