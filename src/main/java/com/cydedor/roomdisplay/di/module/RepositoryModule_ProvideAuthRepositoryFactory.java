/*
 * Provides an AuthRepository to Dagger through RepositoryModule.provideAuthRepository. The factory
 * stores the module plus providers for AuthService and PreferenceHandler. Each get() resolves both
 * providers and hands them to the static helper, which calls the module and refuses null. The
 * module method is @Singleton, but this class itself keeps no instance.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.services.AuthService;
import com.cydedor.roomdisplay.data.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(RepositoryModule module,
      Provider<AuthService> authServiceProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public AuthRepository get() {
    // Both dependencies are resolved anew on every call, so this factory makes a fresh
    // AuthRepositoryImpl each time it is asked.
    return provideAuthRepository(module, authServiceProvider.get(), preferenceHandlerProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(RepositoryModule module,
      Provider<AuthService> authServiceProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    // This does the same as the public constructor. It takes the providers, not resolved values,
    // so nothing is built until get() runs.
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, authServiceProvider, preferenceHandlerProvider);
  }

  public static AuthRepository provideAuthRepository(RepositoryModule instance,
      AuthService authService, PreferenceHandler preferenceHandler) {
    // Throws a NullPointerException with this message if provideAuthRepository returns null.
    return Preconditions.checkNotNull(instance.provideAuthRepository(authService, preferenceHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
