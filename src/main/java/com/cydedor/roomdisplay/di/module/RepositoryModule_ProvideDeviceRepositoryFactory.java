/*
 * Provides a DevicesRepository to Dagger by calling RepositoryModule.provideDeviceRepository with
 * the DevicesService from its provider. It rejects a null result. The class is named after the
 * module method (Device), not the DevicesRepository type.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.DevicesService;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideDeviceRepositoryFactory implements Factory<DevicesRepository> {
  private final RepositoryModule module;

  private final Provider<DevicesService> devicesServiceProvider;

  public RepositoryModule_ProvideDeviceRepositoryFactory(RepositoryModule module,
      Provider<DevicesService> devicesServiceProvider) {
    this.module = module;
    this.devicesServiceProvider = devicesServiceProvider;
  }

  @Override
  public DevicesRepository get() {
    // The service is resolved on every call, and the module builds a new DevicesRepositoryImpl
    // each time. This class caches nothing.
    return provideDeviceRepository(module, devicesServiceProvider.get());
  }

  public static RepositoryModule_ProvideDeviceRepositoryFactory create(RepositoryModule module,
      Provider<DevicesService> devicesServiceProvider) {
    return new RepositoryModule_ProvideDeviceRepositoryFactory(module, devicesServiceProvider);
  }

  public static DevicesRepository provideDeviceRepository(RepositoryModule instance,
      DevicesService devicesService) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideDeviceRepository(devicesService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
