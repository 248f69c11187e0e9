/*
 * Dagger Factory for GetDisplayCredentialsUseCase. get() resolves the RoomsRepository from its
 * Provider and passes it to newInstance, so each call yields a new use case with no room id set.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDisplayCredentialsUseCase_Factory implements Factory<GetDisplayCredentialsUseCase> {
  private final Provider<RoomsRepository> roomsRepositoryProvider;

  public GetDisplayCredentialsUseCase_Factory(Provider<RoomsRepository> roomsRepositoryProvider) {
    this.roomsRepositoryProvider = roomsRepositoryProvider;
  }

  @Override
  public GetDisplayCredentialsUseCase get() {
    return newInstance(roomsRepositoryProvider.get());
  }

  public static GetDisplayCredentialsUseCase_Factory create(
      Provider<RoomsRepository> roomsRepositoryProvider) {
    // Wraps the given Provider without resolving it; resolution happens in get().
    return new GetDisplayCredentialsUseCase_Factory(roomsRepositoryProvider);
  }

  public static GetDisplayCredentialsUseCase newInstance(RoomsRepository roomsRepository) {
    return new GetDisplayCredentialsUseCase(roomsRepository);
  }
}
