/*
 * Dagger Factory that builds a new CheckInMeetingUseCase on every get(), taking the repository
 * from its Provider at that moment. create() wraps a Provider into a factory, and newInstance()
 * constructs straight from a repository, so both paths end in the same injected constructor.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInMeetingUseCase_Factory implements Factory<CheckInMeetingUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public CheckInMeetingUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public CheckInMeetingUseCase get() {
    // The provider is asked on each call rather than cached here, so the repository's scope is
    // decided by the provider.
    return newInstance(reservationRepositoryProvider.get());
  }

  public static CheckInMeetingUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new CheckInMeetingUseCase_Factory(reservationRepositoryProvider);
  }

  public static CheckInMeetingUseCase newInstance(ReservationRepository reservationRepository) {
    return new CheckInMeetingUseCase(reservationRepository);
  }
}
