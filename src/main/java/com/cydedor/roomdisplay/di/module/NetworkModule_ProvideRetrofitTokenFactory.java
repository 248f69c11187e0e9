/*
 * Supplies the Retrofit from NetworkModule.provideRetrofitToken to a Dagger graph. The module and
 * three providers are stored at construction. Each get() resolves an OkHttpClient, a NetworkConfig
 * and a Context and forwards them through the static helper. The helper rejects a null result. Its
 * inputs match those of the LED-control Retrofit factory, but it calls a different module method.
 */
package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRetrofitTokenFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<NetworkConfig> networkConfigurationImplProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRetrofitTokenFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<NetworkConfig> networkConfigurationImplProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.networkConfigurationImplProvider = networkConfigurationImplProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // No instance is kept between calls. Each call resolves the providers in argument order and
    // builds through the module again.
    return provideRetrofitToken(module, httpClientProvider.get(), networkConfigurationImplProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideRetrofitTokenFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<NetworkConfig> networkConfigurationImplProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRetrofitTokenFactory(module, httpClientProvider, networkConfigurationImplProvider, contextProvider);
  }

  public static Retrofit provideRetrofitToken(NetworkModule instance, OkHttpClient httpClient,
      NetworkConfig networkConfiguration, Context context) {
    // A null from provideRetrofitToken is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideRetrofitToken(httpClient, networkConfiguration, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
