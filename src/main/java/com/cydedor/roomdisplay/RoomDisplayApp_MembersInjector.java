/*
 * Fills the three injected fields of the application object from providers passed in by the
 * component. The constructor and create only store the providers. injectMembers then calls get on
 * each provider in the order preferences, remote logger, hub manager, and hands each value to a
 * static setter. The static setters let other injection code set a single field. The app object
 * uses remoteLogger right after injecting itself in onCreate, so that field must be filled by
 * then.
 */
package com.cydedor.roomdisplay;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.signalr.SignalRManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the app object's three package-visible fields, in declaration order.
 */
public final class RoomDisplayApp_MembersInjector implements MembersInjector<RoomDisplayApp> {
  private final Provider<PreferenceHandler> sharedPreferencesProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<SignalRManager> signalRManagerProvider;

  public RoomDisplayApp_MembersInjector(Provider<PreferenceHandler> sharedPreferencesProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<SignalRManager> signalRManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.signalRManagerProvider = signalRManagerProvider;
  }

  public static MembersInjector<RoomDisplayApp> create(
      Provider<PreferenceHandler> sharedPreferencesProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<SignalRManager> signalRManagerProvider) {
    return new RoomDisplayApp_MembersInjector(sharedPreferencesProvider, remoteLoggerProvider, signalRManagerProvider);
  }

  @Override
  public void injectMembers(RoomDisplayApp instance) {
    // The providers are asked in field order. If one get throws, the fields after it stay null.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectSignalRManager(instance, signalRManagerProvider.get());
  }

  public static void injectSharedPreferences(RoomDisplayApp instance,
      PreferenceHandler sharedPreferences) {
    // This direct write works only because the field is package-visible and this class is in the
    // same package.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRemoteLogger(RoomDisplayApp instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  public static void injectSignalRManager(RoomDisplayApp instance, SignalRManager signalRManager) {
    instance.signalRManager = signalRManager;
  }
}
