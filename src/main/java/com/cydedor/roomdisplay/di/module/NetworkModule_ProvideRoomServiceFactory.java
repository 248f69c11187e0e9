/*
 * Builds a RoomsService for Dagger by passing the Retrofit from its provider to
 * NetworkModule.provideRoomService and rejecting a null result.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.RoomsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRoomServiceFactory implements Factory<RoomsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRoomServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomsService get() {
    // The Retrofit is fetched on every call, so the service is created against whatever Retrofit
    // binding the provider resolves to.
    return provideRoomService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideRoomServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRoomServiceFactory(module, retrofitProvider);
  }

  public static RoomsService provideRoomService(NetworkModule instance, Retrofit retrofit) {
    // If the module method returns null, this throws a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideRoomService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
