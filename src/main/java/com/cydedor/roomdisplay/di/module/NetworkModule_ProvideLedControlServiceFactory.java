/*
 * Dagger factory that turns NetworkModule.provideLedControlService into a
 * Provider<LedControlService>, built from the Retrofit that retrofitProvider supplies.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.LedControlService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLedControlServiceFactory implements Factory<LedControlService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLedControlServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call fetches Retrofit and invokes the module again. This factory holds no service
   * instance, so any single-instance behaviour comes from outside caching.
   */
  @Override
  public LedControlService get() {
    return provideLedControlService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLedControlServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLedControlServiceFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and direct callers. A null from provideLedControlService is rejected with a
   * NullPointerException carrying the message below.
   */
  public static LedControlService provideLedControlService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLedControlService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
