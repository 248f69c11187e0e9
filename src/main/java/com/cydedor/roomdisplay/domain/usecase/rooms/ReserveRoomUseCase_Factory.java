/*
 * Builds ReserveRoomUseCase instances from a RoomsRepository provider; create wraps the provider,
 * and get asks it for a repository on every call before handing it to newInstance.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReserveRoomUseCase_Factory implements Factory<ReserveRoomUseCase> {
  private final Provider<RoomsRepository> repositoryProvider;

  public ReserveRoomUseCase_Factory(Provider<RoomsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReserveRoomUseCase get() {
    // A new use case is constructed on each call; only the provider decides whether the repository
    // behind it is shared.
    return newInstance(repositoryProvider.get());
  }

  public static ReserveRoomUseCase_Factory create(Provider<RoomsRepository> repositoryProvider) {
    return new ReserveRoomUseCase_Factory(repositoryProvider);
  }

  public static ReserveRoomUseCase newInstance(RoomsRepository repository) {
    return new ReserveRoomUseCase(repository);
  }
}
