/*
 * Supplies a Retrofit to a Dagger graph by calling NetworkModule.provideRetrofitLedControl. The
 * factory keeps the module and three providers. Each get() call pulls an OkHttpClient, a
 * NetworkConfig and a Context from those providers and passes them to the static helper. The
 * helper calls the module method and refuses a null result.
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
public final class NetworkModule_ProvideRetrofitLedControlFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<NetworkConfig> networkConfigurationImplProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRetrofitLedControlFactory(NetworkModule module,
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
    // Nothing is cached here, so every call runs the module method again with whatever the three
    // providers return at that moment.
    return provideRetrofitLedControl(module, httpClientProvider.get(), networkConfigurationImplProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideRetrofitLedControlFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<NetworkConfig> networkConfigurationImplProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRetrofitLedControlFactory(module, httpClientProvider, networkConfigurationImplProvider, contextProvider);
  }

  public static Retrofit provideRetrofitLedControl(NetworkModule instance, OkHttpClient httpClient,
      NetworkConfig networkConfiguration, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideRetrofitLedControl(httpClient, networkConfiguration, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
