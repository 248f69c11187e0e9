/*
 * Dagger factory that exposes ApplicationModule.provideNetworkConfig as a Provider<NetworkConfig>.
 * It first pulls the PreferenceHandler it needs from its own provider.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetworkConfigFactory implements Factory<NetworkConfig> {
  private final ApplicationModule module;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public ApplicationModule_ProvideNetworkConfigFactory(ApplicationModule module,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.module = module;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  /**
   * Resolves the preference handler and asks the module again on every call. No instance is kept
   * here, so any reuse depends on how the caller wraps this factory.
   */
  @Override
  public NetworkConfig get() {
    return provideNetworkConfig(module, preferenceHandlerProvider.get());
  }

  public static ApplicationModule_ProvideNetworkConfigFactory create(ApplicationModule module,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new ApplicationModule_ProvideNetworkConfigFactory(module, preferenceHandlerProvider);
  }

  /**
   * Shared by get() and by direct callers. If the module method returns null, checkNotNull throws
   * NullPointerException with this message instead of letting null be injected.
   */
  public static NetworkConfig provideNetworkConfig(ApplicationModule instance,
      PreferenceHandler preferenceHandler) {
    return Preconditions.checkNotNull(instance.provideNetworkConfig(preferenceHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
