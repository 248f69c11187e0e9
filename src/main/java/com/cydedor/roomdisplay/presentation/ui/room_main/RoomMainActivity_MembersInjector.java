/*
 * Fills the injectable fields of an existing RoomMainActivity from three providers. The presenter
 * and preference handler are passed to the setters in BaseActivity_MembersInjector, and the remote
 * logger is written by this class's own setter. Each injectMembers call asks every provider for a
 * value again, so the activity receives whatever each provider yields at that moment. create and
 * the constructor only store the providers, and nothing is resolved until injectMembers runs.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomMainActivity_MembersInjector implements MembersInjector<RoomMainActivity> {
  private final Provider<RoomMainPresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public RoomMainActivity_MembersInjector(Provider<RoomMainPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static MembersInjector<RoomMainActivity> create(
      Provider<RoomMainPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new RoomMainActivity_MembersInjector(mPresenterProvider, mPreferenceHandlerProvider, remoteLoggerProvider);
  }

  @Override
  public void injectMembers(RoomMainActivity instance) {
    // The inherited fields are set first, then the activity's own field. Each get() is called once
    // per injection, so a provider that builds new objects gives this activity its own presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
  }

  /**
   * Sets the value of the {@code remoteLogger} field.
   */
  public static void injectRemoteLogger(RoomMainActivity instance, RemoteLogger remoteLogger) {
    // The field is written directly from this package, so remoteLogger must stay non-private and
    // in the same package for this assignment to compile.
    instance.remoteLogger = remoteLogger;
  }
}
