/*
 * Provides a RoomsRepository to Dagger through RepositoryModule.provideRoomsRepository. The
 * factory keeps the module and providers for RoomsService and PreferenceHandler. Each get()
 * resolves both and passes them to the static helper, which calls the module and refuses null. The
 * provider field is named roomsServiceProvider, while the module parameter it feeds is named
 * roomService.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.services.RoomsService;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideRoomsRepositoryFactory implements Factory<RoomsRepository> {
  private final RepositoryModule module;

  private final Provider<RoomsService> roomsServiceProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public RepositoryModule_ProvideRoomsRepositoryFactory(RepositoryModule module,
      Provider<RoomsService> roomsServiceProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.module = module;
    this.roomsServiceProvider = roomsServiceProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public RoomsRepository get() {
    // Both providers are resolved on every call, in the order RoomsService then PreferenceHandler,
    // and a new RoomsRepositoryImpl results each time.
    return provideRoomsRepository(module, roomsServiceProvider.get(), preferenceHandlerProvider.get());
  }

  public static RepositoryModule_ProvideRoomsRepositoryFactory create(RepositoryModule module,
      Provider<RoomsService> roomsServiceProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new RepositoryModule_ProvideRoomsRepositoryFactory(module, roomsServiceProvider, preferenceHandlerProvider);
  }

  public static RoomsRepository provideRoomsRepository(RepositoryModule instance,
      RoomsService roomService, PreferenceHandler preferenceHandler) {
    // A null from provideRoomsRepository is reported as a NullPointerException and is never
    // injected.
    return Preconditions.checkNotNull(instance.provideRoomsRepository(roomService, preferenceHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
