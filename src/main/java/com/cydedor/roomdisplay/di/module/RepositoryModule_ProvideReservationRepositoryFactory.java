/*
 * Provides a ReservationRepository to Dagger. Each get() pulls a ReservationService from the
 * stored provider and hands it to RepositoryModule.provideReservationRepository through the static
 * helper. The helper refuses a null result.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.ReservationService;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideReservationRepositoryFactory implements Factory<ReservationRepository> {
  private final RepositoryModule module;

  private final Provider<ReservationService> reservationServiceProvider;

  public RepositoryModule_ProvideReservationRepositoryFactory(RepositoryModule module,
      Provider<ReservationService> reservationServiceProvider) {
    this.module = module;
    this.reservationServiceProvider = reservationServiceProvider;
  }

  @Override
  public ReservationRepository get() {
    // The provider is resolved on every call and nothing is cached, so each call constructs a new
    // ReservationRepositoryImpl.
    return provideReservationRepository(module, reservationServiceProvider.get());
  }

  public static RepositoryModule_ProvideReservationRepositoryFactory create(
      RepositoryModule module, Provider<ReservationService> reservationServiceProvider) {
    return new RepositoryModule_ProvideReservationRepositoryFactory(module, reservationServiceProvider);
  }

  public static ReservationRepository provideReservationRepository(RepositoryModule instance,
      ReservationService reservationService) {
    // Turns a null return from the module method into a NullPointerException with the message
    // given.
    return Preconditions.checkNotNull(instance.provideReservationRepository(reservationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
