/*
 * Supplies SignalRManager instances to Dagger by taking a Context from the injected provider. Each
 * get() call asks the provider for a Context and constructs a new manager, and this class does no
 * caching of its own.
 */
package com.cydedor.roomdisplay.signalr;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignalRManager_Factory implements Factory<SignalRManager> {
  private final Provider<Context> contextProvider;

  public SignalRManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignalRManager get() {
    return newInstance(contextProvider.get());
  }

  public static SignalRManager_Factory create(Provider<Context> contextProvider) {
    return new SignalRManager_Factory(contextProvider);
  }

  // Builds a manager directly from the given context, without going through a provider.
  public static SignalRManager newInstance(Context context) {
    return new SignalRManager(context);
  }
}
