/*
 * A Dagger factory for ReservationRepositoryImpl. create stores a ReservationService provider, and
 * get() resolves it and passes the service to newInstance, which calls the injectable constructor.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.data.network.services.ReservationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationRepositoryImpl_Factory implements Factory<ReservationRepositoryImpl> {
  private final Provider<ReservationService> reservationServiceProvider;

  public ReservationRepositoryImpl_Factory(
      Provider<ReservationService> reservationServiceProvider) {
    this.reservationServiceProvider = reservationServiceProvider;
  }

  @Override
  public ReservationRepositoryImpl get() {
    // Builds a new repository on each call.
    return newInstance(reservationServiceProvider.get());
  }

  public static ReservationRepositoryImpl_Factory create(
      Provider<ReservationService> reservationServiceProvider) {
    return new ReservationRepositoryImpl_Factory(reservationServiceProvider);
  }

  /**
   * Static, so the repository can be built directly from a ReservationService that is already
   * resolved.
   */
  public static ReservationRepositoryImpl newInstance(ReservationService reservationService) {
    return new ReservationRepositoryImpl(reservationService);
  }
}
