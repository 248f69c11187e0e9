/*
 * A Dagger factory for LedControlRepositoryImpl. get() resolves the LedControlService provider and
 * passes the service to newInstance, which runs the constructor. The constructor also fixes the
 * LED route from the OS version.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.data.network.services.LedControlService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LedControlRepositoryImpl_Factory implements Factory<LedControlRepositoryImpl> {
  private final Provider<LedControlService> ledControlServiceProvider;

  public LedControlRepositoryImpl_Factory(Provider<LedControlService> ledControlServiceProvider) {
    this.ledControlServiceProvider = ledControlServiceProvider;
  }

  @Override
  public LedControlRepositoryImpl get() {
    // Each call builds a new repository, which makes its own LedControlUtil.
    return newInstance(ledControlServiceProvider.get());
  }

  public static LedControlRepositoryImpl_Factory create(
      Provider<LedControlService> ledControlServiceProvider) {
    return new LedControlRepositoryImpl_Factory(ledControlServiceProvider);
  }

  public static LedControlRepositoryImpl newInstance(LedControlService ledControlService) {
    return new LedControlRepositoryImpl(ledControlService);
  }
}
