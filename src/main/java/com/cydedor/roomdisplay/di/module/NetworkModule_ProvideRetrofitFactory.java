/*
 * Dagger factory that builds a Retrofit through NetworkModule.provideRetrofit from three inputs:
 * an OkHttpClient, a NetworkConfig and a Context. Each comes from its own provider, and it yields
 * the same type as NetworkModule_ProvideRetrofitDevicesFactory by a different module method.
 */
package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Supplies the OkHttpClient passed first to the module. Which client that is depends on the
   * provider the component gives to create.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<NetworkConfig> networkConfigurationImplProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<NetworkConfig> networkConfigurationImplProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.networkConfigurationImplProvider = networkConfigurationImplProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the client, then the config, then the Context on every call, and then invokes the
   * module. Nothing is cached here, so a single shared Retrofit depends on outside wrapping.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, httpClientProvider.get(), networkConfigurationImplProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<NetworkConfig> networkConfigurationImplProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, httpClientProvider, networkConfigurationImplProvider, contextProvider);
  }

  /**
   * Parameter order mirrors the module method, which is client, config, Context. If the module
   * returns null, checkNotNull throws NullPointerException with the message below instead of
   * injecting null.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient httpClient,
      NetworkConfig networkConfig, Context context) {
    return Preconditions.checkNotNull(instance.provideRetrofit(httpClient, networkConfig, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
