/*
 * Dagger Factory for EndMeetingUseCase. get() resolves the repository Provider and hands the
 * result to newInstance, which calls the injected constructor, so every get() yields a fresh use
 * case with its own reservation id and time.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndMeetingUseCase_Factory implements Factory<EndMeetingUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public EndMeetingUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public EndMeetingUseCase get() {
    return newInstance(reservationRepositoryProvider.get());
  }

  /**
   * Static entry that wraps a repository Provider into a factory; nothing is resolved until get().
   */
  public static EndMeetingUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new EndMeetingUseCase_Factory(reservationRepositoryProvider);
  }

  public static EndMeetingUseCase newInstance(ReservationRepository reservationRepository) {
    return new EndMeetingUseCase(reservationRepository);
  }
}
