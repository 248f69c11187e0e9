/*
 * Dagger factory that yields an OkHttpClient through NetworkModule.provideOkHttpClientLedControl.
 * It produces the same type as NetworkModule_ProvideOkHttpClientFactory, but through a different
 * module method and with its own NetworkConfig provider.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientLedControlFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> networkConfigurationImplProvider;

  public NetworkModule_ProvideOkHttpClientLedControlFactory(NetworkModule module,
      Provider<NetworkConfig> networkConfigurationImplProvider) {
    this.module = module;
    this.networkConfigurationImplProvider = networkConfigurationImplProvider;
  }

  /**
   * Fetches NetworkConfig and then calls the module, each time it runs. No client is stored here.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClientLedControl(module, networkConfigurationImplProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientLedControlFactory create(NetworkModule module,
      Provider<NetworkConfig> networkConfigurationImplProvider) {
    return new NetworkModule_ProvideOkHttpClientLedControlFactory(module, networkConfigurationImplProvider);
  }

  /**
   * Shared by get() and direct callers. A null client from the module is turned into a
   * NullPointerException carrying this message.
   */
  public static OkHttpClient provideOkHttpClientLedControl(NetworkModule instance,
      NetworkConfig networkConfig) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientLedControl(networkConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
