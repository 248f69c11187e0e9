/*
 * Dagger Factory for GetWeekScheduleUseCase. Each get() resolves the RoomsRepository from its
 * Provider and builds a new use case through newInstance, so a schedule id set on one instance
 * does not reach another.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeekScheduleUseCase_Factory implements Factory<GetWeekScheduleUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public GetWeekScheduleUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetWeekScheduleUseCase get() {
    return newInstance(roomRepositoryProvider.get());
  }

  public static GetWeekScheduleUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    // Static entry that wraps the Provider into a factory.
    return new GetWeekScheduleUseCase_Factory(roomRepositoryProvider);
  }

  public static GetWeekScheduleUseCase newInstance(RoomsRepository roomRepository) {
    return new GetWeekScheduleUseCase(roomRepository);
  }
}
