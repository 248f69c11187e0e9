/*
 * Dagger factory that builds a PreferenceHandlerImpl from an injected Context. get takes a Context
 * from the provider and calls newInstance, which constructs a new handler on every call, so
 * sharing one instance is left to the scoping around this factory.
 */
package com.cydedor.roomdisplay.common.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceHandlerImpl_Factory implements Factory<PreferenceHandlerImpl> {
  private final Provider<Context> contextProvider;

  public PreferenceHandlerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHandlerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceHandlerImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferenceHandlerImpl_Factory(contextProvider);
  }

  public static PreferenceHandlerImpl newInstance(Context context) {
    return new PreferenceHandlerImpl(context);
  }
}
