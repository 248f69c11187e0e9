/*
 * Provides a LedControlRepository to Dagger. Each get() takes a LedControlService from the stored
 * provider and passes it through the static helper to
 * RepositoryModule.provideLedControlRepository. The helper refuses a null result.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.LedControlService;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideLedControlRepositoryFactory implements Factory<LedControlRepository> {
  private final RepositoryModule module;

  private final Provider<LedControlService> ledControlServiceProvider;

  public RepositoryModule_ProvideLedControlRepositoryFactory(RepositoryModule module,
      Provider<LedControlService> ledControlServiceProvider) {
    this.module = module;
    this.ledControlServiceProvider = ledControlServiceProvider;
  }

  @Override
  public LedControlRepository get() {
    // Each call resolves the service and asks the module again, so repeated calls yield separate
    // LedControlRepositoryImpl objects.
    return provideLedControlRepository(module, ledControlServiceProvider.get());
  }

  public static RepositoryModule_ProvideLedControlRepositoryFactory create(RepositoryModule module,
      Provider<LedControlService> ledControlServiceProvider) {
    return new RepositoryModule_ProvideLedControlRepositoryFactory(module, ledControlServiceProvider);
  }

  public static LedControlRepository provideLedControlRepository(RepositoryModule instance,
      LedControlService ledControlService) {
    // Throws a NullPointerException with this message if provideLedControlRepository returns null,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideLedControlRepository(ledControlService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
