/*
 * Dagger factory that creates a new GetDeviceStatusUseCase on each get(), taking the
 * DevicesRepository from the provider at that moment.
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeviceStatusUseCase_Factory implements Factory<GetDeviceStatusUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetDeviceStatusUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetDeviceStatusUseCase get() {
    // The provider is queried on each call, so whether instances share one repository depends on
    // how the repository is bound.
    return newInstance(devicesRepositoryProvider.get());
  }

  public static GetDeviceStatusUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetDeviceStatusUseCase_Factory(devicesRepositoryProvider);
  }

  public static GetDeviceStatusUseCase newInstance(DevicesRepository devicesRepository) {
    return new GetDeviceStatusUseCase(devicesRepository);
  }
}
