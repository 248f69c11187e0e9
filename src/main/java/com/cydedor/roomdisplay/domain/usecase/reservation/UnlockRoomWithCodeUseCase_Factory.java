/*
 * Dagger Factory for UnlockRoomWithCodeUseCase. get() obtains the repository from the Provider and
 * constructs through newInstance, which the static create() path and direct callers share.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockRoomWithCodeUseCase_Factory implements Factory<UnlockRoomWithCodeUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public UnlockRoomWithCodeUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public UnlockRoomWithCodeUseCase get() {
    // Each get() gives a new instance, so the reservation ids and code set by with() stay with
    // that instance.
    return newInstance(reservationRepositoryProvider.get());
  }

  public static UnlockRoomWithCodeUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new UnlockRoomWithCodeUseCase_Factory(reservationRepositoryProvider);
  }

  public static UnlockRoomWithCodeUseCase newInstance(ReservationRepository reservationRepository) {
    return new UnlockRoomWithCodeUseCase(reservationRepository);
  }
}
