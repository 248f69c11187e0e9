/*
 * Dagger factory that creates a new RegisterRoomOnDeviceUseCase on each get(), taking the
 * DevicesRepository from the provider at that moment.
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterRoomOnDeviceUseCase_Factory implements Factory<RegisterRoomOnDeviceUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public RegisterRoomOnDeviceUseCase_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public RegisterRoomOnDeviceUseCase get() {
    // The provider is queried on each call, so whether instances share one repository depends on
    // how the repository is bound.
    return newInstance(devicesRepositoryProvider.get());
  }

  public static RegisterRoomOnDeviceUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new RegisterRoomOnDeviceUseCase_Factory(devicesRepositoryProvider);
  }

  public static RegisterRoomOnDeviceUseCase newInstance(DevicesRepository devicesRepository) {
    return new RegisterRoomOnDeviceUseCase(devicesRepository);
  }
}
