/*
 * Dagger factory that yields an OkHttpClient through NetworkModule.provideOkHttpClientToken. That
 * method takes both a NetworkConfig and a PreferenceHandler, each drawn from its own provider.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientTokenFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> networkConfigurationImplProvider;

  /**
   * Supplies the PreferenceHandler passed as the module method's second argument. Swapping the two
   * providers would not compile, because their types differ.
   */
  private final Provider<PreferenceHandler> sessionPrefHelperProvider;

  public NetworkModule_ProvideOkHttpClientTokenFactory(NetworkModule module,
      Provider<NetworkConfig> networkConfigurationImplProvider,
      Provider<PreferenceHandler> sessionPrefHelperProvider) {
    this.module = module;
    this.networkConfigurationImplProvider = networkConfigurationImplProvider;
    this.sessionPrefHelperProvider = sessionPrefHelperProvider;
  }

  /**
   * Resolves the config first and the preference handler second on every call, then asks the
   * module for a client. Nothing is cached here, so reuse of one client relies on the caller
   * wrapping this factory.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClientToken(module, networkConfigurationImplProvider.get(), sessionPrefHelperProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientTokenFactory create(NetworkModule module,
      Provider<NetworkConfig> networkConfigurationImplProvider,
      Provider<PreferenceHandler> sessionPrefHelperProvider) {
    return new NetworkModule_ProvideOkHttpClientTokenFactory(module, networkConfigurationImplProvider, sessionPrefHelperProvider);
  }

  /**
   * Argument order matches the module method, which is config first and preference handler second.
   * A null client is rejected with a NullPointerException.
   */
  public static OkHttpClient provideOkHttpClientToken(NetworkModule instance,
      NetworkConfig networkConfig, PreferenceHandler sessionPrefHelper) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientToken(networkConfig, sessionPrefHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
