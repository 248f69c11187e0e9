/*
 * Dagger factory that exposes ApplicationModule.provideSignalRManager as a
 * Provider<SignalRManager>, passing in the Context from its provider.
 */
package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import com.cydedor.roomdisplay.signalr.SignalRManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSignalRManagerFactory implements Factory<SignalRManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSignalRManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context before calling the module, on every call. The module constructs a fresh
   * SignalRManager each time, so sharing one manager relies on the caller caching this factory.
   */
  @Override
  public SignalRManager get() {
    return provideSignalRManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSignalRManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSignalRManagerFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance. A null from the module surfaces as a NullPointerException
   * carrying the message below.
   */
  public static SignalRManager provideSignalRManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSignalRManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
