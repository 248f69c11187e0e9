/*
 * Supplies the application object to the injection graph by calling
 * ApplicationModule.provideApplication on each get(), with no caching in this class.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.RoomDisplayApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module again for the one application object.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<RoomDisplayApp> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RoomDisplayApp get() {
    return provideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static RoomDisplayApp provideApplication(ApplicationModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
