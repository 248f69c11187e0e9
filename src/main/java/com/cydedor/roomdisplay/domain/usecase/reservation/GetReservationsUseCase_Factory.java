/*
 * Dagger Factory for GetReservationsUseCase that takes a RoomsRepository from its Provider on
 * every get() and passes it to the constructor through newInstance.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReservationsUseCase_Factory implements Factory<GetReservationsUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public GetReservationsUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetReservationsUseCase get() {
    // Builds a new use case per call, so setter state is not shared between callers that each call
    // get().
    return newInstance(roomRepositoryProvider.get());
  }

  public static GetReservationsUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    return new GetReservationsUseCase_Factory(roomRepositoryProvider);
  }

  public static GetReservationsUseCase newInstance(RoomsRepository roomRepository) {
    return new GetReservationsUseCase(roomRepository);
  }
}
