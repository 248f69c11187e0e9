/*
 * Creates RoomsRepositoryImpl instances for the dependency graph: it takes a RoomsService and a
 * PreferenceHandler from two providers and passes them to the repository constructor.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.services.RoomsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsRepositoryImpl_Factory implements Factory<RoomsRepositoryImpl> {
  private final Provider<RoomsService> roomsServiceProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public RoomsRepositoryImpl_Factory(Provider<RoomsService> roomsServiceProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.roomsServiceProvider = roomsServiceProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  /**
   * Reads both providers and builds a new repository on every call, so whether instances are
   * shared depends on the providers and any scoping around this factory.
   */
  @Override
  public RoomsRepositoryImpl get() {
    return newInstance(roomsServiceProvider.get(), preferenceHandlerProvider.get());
  }

  /**
   * Only wraps the two providers without reading them; nothing is built until get() is called.
   */
  public static RoomsRepositoryImpl_Factory create(
      Provider<RoomsService> roomsServiceProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new RoomsRepositoryImpl_Factory(roomsServiceProvider, preferenceHandlerProvider);
  }

  /** Proxies {@link RoomsRepositoryImpl#RoomsRepositoryImpl(RoomsService, PreferenceHandler)}. */
  public static RoomsRepositoryImpl newInstance(
      RoomsService roomsService, PreferenceHandler preferenceHandler) {
    return new RoomsRepositoryImpl(roomsService, preferenceHandler);
  }
}
