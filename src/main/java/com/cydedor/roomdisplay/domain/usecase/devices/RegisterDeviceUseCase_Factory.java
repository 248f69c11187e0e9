/*
 * Dagger factory that creates a new RegisterDeviceUseCase on each get(), taking the
 * DevicesRepository from the provider at that moment.
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterDeviceUseCase_Factory implements Factory<RegisterDeviceUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public RegisterDeviceUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public RegisterDeviceUseCase get() {
    // The provider is queried on each call, so whether instances share one repository depends on
    // how the repository is bound.
    return newInstance(devicesRepositoryProvider.get());
  }

  public static RegisterDeviceUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new RegisterDeviceUseCase_Factory(devicesRepositoryProvider);
  }

  public static RegisterDeviceUseCase newInstance(DevicesRepository devicesRepository) {
    return new RegisterDeviceUseCase(devicesRepository);
  }
}
