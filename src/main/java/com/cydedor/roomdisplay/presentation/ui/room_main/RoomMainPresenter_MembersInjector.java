/*
 * Sets the three field-injected dependencies on a RoomMainPresenter that already exists. The two
 * PreferenceHandler values go to the inherited handler and mPreferenceHandler fields through
 * BasePresenter_MembersInjector, and the remote logger is written directly. It performs the same
 * field step that RoomMainPresenter_Factory.get performs after construction, for presenters built
 * some other way.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomMainPresenter_MembersInjector implements MembersInjector<RoomMainPresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public RoomMainPresenter_MembersInjector(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static MembersInjector<RoomMainPresenter> create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new RoomMainPresenter_MembersInjector(handlerProvider, mPreferenceHandlerProvider, remoteLoggerProvider);
  }

  @Override
  public void injectMembers(RoomMainPresenter instance) {
    // The base-class fields are set before the presenter's own field, the same order the factory
    // uses. Each call draws new values from all three providers.
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
  }

  /**
   * Sets the value of the {@code remoteLogger} field.
   */
  public static void injectRemoteLogger(RoomMainPresenter instance, RemoteLogger remoteLogger) {
    // A direct write from within this package, so the remoteLogger field on the presenter must not
    // be private.
    instance.remoteLogger = remoteLogger;
  }
}
