/*
 * Supplies SearchRoomsUseCase objects: create stores the RoomsRepository provider, and get builds
 * a new use case around whatever repository the provider returns at that moment.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRoomsUseCase_Factory implements Factory<SearchRoomsUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public SearchRoomsUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public SearchRoomsUseCase get() {
    return newInstance(roomRepositoryProvider.get());
  }

  public static SearchRoomsUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    return new SearchRoomsUseCase_Factory(roomRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider when a repository is already at hand.
   */
  public static SearchRoomsUseCase newInstance(RoomsRepository roomRepository) {
    return new SearchRoomsUseCase(roomRepository);
  }
}
