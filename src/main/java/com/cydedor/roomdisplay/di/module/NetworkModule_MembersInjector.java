/*
 * Sets the context field of an existing NetworkModule: injectMembers takes one Context from the
 * provider per call and passes it to the static injectContext, which assigns the field directly.
 */
package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkModule_MembersInjector implements MembersInjector<NetworkModule> {
  private final Provider<Context> contextProvider;

  public NetworkModule_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NetworkModule> create(Provider<Context> contextProvider) {
    return new NetworkModule_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(NetworkModule instance) {
    // get() runs on every injection, so whether instances share a Context depends on the provider.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(NetworkModule instance, Context context) {
    instance.context = context;
  }
}
