/*
 * A Dagger factory for DevicesRepositoryImpl. create stores a DevicesService provider, and get()
 * resolves it and hands the service to newInstance, which calls the injectable constructor.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.data.network.services.DevicesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesRepositoryImpl_Factory implements Factory<DevicesRepositoryImpl> {
  private final Provider<DevicesService> devicesServiceProvider;

  public DevicesRepositoryImpl_Factory(Provider<DevicesService> devicesServiceProvider) {
    this.devicesServiceProvider = devicesServiceProvider;
  }

  @Override
  public DevicesRepositoryImpl get() {
    // Builds a new repository on every call.
    return newInstance(devicesServiceProvider.get());
  }

  public static DevicesRepositoryImpl_Factory create(Provider<DevicesService> devicesServiceProvider) {
    return new DevicesRepositoryImpl_Factory(devicesServiceProvider);
  }

  public static DevicesRepositoryImpl newInstance(DevicesService devicesService) {
    return new DevicesRepositoryImpl(devicesService);
  }
}
