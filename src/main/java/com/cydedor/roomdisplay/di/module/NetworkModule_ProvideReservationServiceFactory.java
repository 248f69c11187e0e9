/*
 * Dagger factory that exposes NetworkModule.provideReservationService as a
 * Provider<ReservationService>, built from the Retrofit its provider supplies.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.ReservationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideReservationServiceFactory implements Factory<ReservationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideReservationServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Fetches Retrofit and asks the module on every call. The Retrofit used is whichever one the
   * component bound to retrofitProvider when calling create.
   */
  @Override
  public ReservationService get() {
    return provideReservationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideReservationServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReservationServiceFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance. If the module returns null, checkNotNull throws
   * NullPointerException with the message below rather than injecting null.
   */
  public static ReservationService provideReservationService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideReservationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
