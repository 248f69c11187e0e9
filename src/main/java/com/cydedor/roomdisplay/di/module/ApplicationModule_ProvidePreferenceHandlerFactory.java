/*
 * Dagger factory that exposes ApplicationModule.providePreferenceHandler as a
 * Provider<PreferenceHandler>, feeding it the Context from contextProvider.
 */
package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferenceHandlerFactory implements Factory<PreferenceHandler> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePreferenceHandlerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call fetches the Context and invokes the module, and the module creates a new
   * PreferenceHandlerImpl every time. Single-instance behaviour therefore comes only from outside
   * caching.
   */
  @Override
  public PreferenceHandler get() {
    return providePreferenceHandler(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePreferenceHandlerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePreferenceHandlerFactory(module, contextProvider);
  }

  /**
   * A null result from the module is turned into a NullPointerException rather than returned.
   */
  public static PreferenceHandler providePreferenceHandler(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providePreferenceHandler(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
