/*
 * Dagger factory that exposes NetworkModule.provideOkHttpClient as a Provider<OkHttpClient>. It
 * passes in the NetworkConfig obtained from its provider.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies the NetworkConfig handed to the module method. The field name aside, its type is the
   * NetworkConfig interface.
   */
  private final Provider<NetworkConfig> networkConfigurationImplProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<NetworkConfig> networkConfigurationImplProvider) {
    this.module = module;
    this.networkConfigurationImplProvider = networkConfigurationImplProvider;
  }

  /**
   * Resolves the config and asks the module for a client on every call. Whether clients are shared
   * depends on how the caller wraps this factory.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, networkConfigurationImplProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<NetworkConfig> networkConfigurationImplProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, networkConfigurationImplProvider);
  }

  /**
   * A null client from the module makes checkNotNull throw NullPointerException with the message
   * below.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      NetworkConfig networkConfig) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(networkConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
