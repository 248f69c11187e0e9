/*
 * Dagger factory that exposes ApplicationModule.provideRemoteLogger as a Provider<RemoteLogger>.
 * It depends on nothing but the module.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRemoteLoggerFactory implements Factory<RemoteLogger> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRemoteLoggerFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * The module method builds a new CydedorRemoteLogger on each call, so without outside caching
   * every get() yields a separate logger.
   */
  @Override
  public RemoteLogger get() {
    return provideRemoteLogger(module);
  }

  public static ApplicationModule_ProvideRemoteLoggerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRemoteLoggerFactory(module);
  }

  /**
   * checkNotNull turns a null result into a NullPointerException.
   */
  public static RemoteLogger provideRemoteLogger(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
