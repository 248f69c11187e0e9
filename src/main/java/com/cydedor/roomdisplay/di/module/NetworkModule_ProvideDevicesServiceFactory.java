/*
 * Dagger factory that turns NetworkModule.provideDevicesService into a Provider<DevicesService>,
 * feeding it the Retrofit from retrofitProvider.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.DevicesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDevicesServiceFactory implements Factory<DevicesService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDevicesServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves Retrofit first and then asks the module, each time it is called. Which Retrofit
   * arrives depends on how the component wired retrofitProvider when calling create.
   */
  @Override
  public DevicesService get() {
    return provideDevicesService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDevicesServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDevicesServiceFactory(module, retrofitProvider);
  }

  /**
   * Also callable directly without a factory instance. A null result from the module becomes a
   * NullPointerException.
   */
  public static DevicesService provideDevicesService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideDevicesService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
