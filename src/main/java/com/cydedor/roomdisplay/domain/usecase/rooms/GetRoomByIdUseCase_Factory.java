/*
 * Dagger Factory that builds a new GetRoomByIdUseCase on each get() from the RoomsRepository its
 * Provider returns, going through the static newInstance.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomByIdUseCase_Factory implements Factory<GetRoomByIdUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public GetRoomByIdUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetRoomByIdUseCase get() {
    return newInstance(roomRepositoryProvider.get());
  }

  /**
   * Static entry that wraps a repository Provider into this factory.
   */
  public static GetRoomByIdUseCase_Factory create(Provider<RoomsRepository> roomRepositoryProvider) {
    return new GetRoomByIdUseCase_Factory(roomRepositoryProvider);
  }

  public static GetRoomByIdUseCase newInstance(RoomsRepository roomRepository) {
    return new GetRoomByIdUseCase(roomRepository);
  }
}
