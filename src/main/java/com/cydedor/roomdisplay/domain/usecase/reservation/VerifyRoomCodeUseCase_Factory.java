/*
 * Supplies VerifyRoomCodeUseCase instances through Dagger's Factory interface. Each get() call
 * pulls a repository from the stored provider and passes it to newInstance, so every get() builds
 * a separate use case.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyRoomCodeUseCase_Factory implements Factory<VerifyRoomCodeUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public VerifyRoomCodeUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public VerifyRoomCodeUseCase get() {
    return newInstance(reservationRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static VerifyRoomCodeUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new VerifyRoomCodeUseCase_Factory(reservationRepositoryProvider);
  }

  public static VerifyRoomCodeUseCase newInstance(ReservationRepository reservationRepository) {
    return new VerifyRoomCodeUseCase(reservationRepository);
  }
}
