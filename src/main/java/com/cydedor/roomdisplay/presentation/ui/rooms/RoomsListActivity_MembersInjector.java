/*
 * Dagger members injector for RoomsListActivity, holding one provider per injected field.
 * injectMembers first fills the presenter and preference handler fields that live in the base
 * activity, through BaseActivity_MembersInjector. It then fills the activity's own remote logger
 * and rooms adapter. Every call asks each provider for a value at that moment, so the activity's
 * injected fields are usable only after this has run.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.RoomsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomsListActivity_MembersInjector implements MembersInjector<RoomsListActivity> {
  private final Provider<RoomsListPresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<RoomsAdapter> roomsAdapterProvider;

  public RoomsListActivity_MembersInjector(
      Provider<RoomsListPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<RoomsAdapter> roomsAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.roomsAdapterProvider = roomsAdapterProvider;
  }

  public static MembersInjector<RoomsListActivity> create(
      Provider<RoomsListPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<RoomsAdapter> roomsAdapterProvider) {
    return new RoomsListActivity_MembersInjector(
        mPresenterProvider,
        mPreferenceHandlerProvider,
        remoteLoggerProvider,
        roomsAdapterProvider);
  }

  @Override
  public void injectMembers(RoomsListActivity instance) {
    // Base-class fields are filled before the subclass's own ones.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferenceHandler(
        instance, mPreferenceHandlerProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectRoomsAdapter(instance, roomsAdapterProvider.get());
  }

  /**
   * These static setters assign the activity's fields directly, so remoteLogger and roomsAdapter
   * there must not be made private.
   */
  public static void injectRemoteLogger(RoomsListActivity instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  public static void injectRoomsAdapter(RoomsListActivity instance, RoomsAdapter roomsAdapter) {
    instance.roomsAdapter = roomsAdapter;
  }
}
