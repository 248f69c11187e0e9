/*
 * Dagger Factory for GetRoomSettingsUseCase. get() obtains a RoomsRepository from the Provider and
 * constructs the use case through newInstance, giving a new instance per call.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomSettingsUseCase_Factory implements Factory<GetRoomSettingsUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public GetRoomSettingsUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetRoomSettingsUseCase get() {
    return newInstance(roomRepositoryProvider.get());
  }

  public static GetRoomSettingsUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    // Holds the Provider without resolving it; resolution happens in get().
    return new GetRoomSettingsUseCase_Factory(roomRepositoryProvider);
  }

  public static GetRoomSettingsUseCase newInstance(RoomsRepository roomRepository) {
    return new GetRoomSettingsUseCase(roomRepository);
  }
}
