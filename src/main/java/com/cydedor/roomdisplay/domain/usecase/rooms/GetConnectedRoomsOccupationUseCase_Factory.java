/*
 * Dagger Factory that turns a Provider of RoomsRepository into a new
 * GetConnectedRoomsOccupationUseCase on each get(). The static create() builds the factory, and
 * newInstance() builds the use case from a repository already at hand.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConnectedRoomsOccupationUseCase_Factory implements Factory<GetConnectedRoomsOccupationUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public GetConnectedRoomsOccupationUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetConnectedRoomsOccupationUseCase get() {
    // The provider is consulted on every call rather than cached in this factory.
    return newInstance(roomRepositoryProvider.get());
  }

  public static GetConnectedRoomsOccupationUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    return new GetConnectedRoomsOccupationUseCase_Factory(roomRepositoryProvider);
  }

  public static GetConnectedRoomsOccupationUseCase newInstance(RoomsRepository roomRepository) {
    return new GetConnectedRoomsOccupationUseCase(roomRepository);
  }
}
