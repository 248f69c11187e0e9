/*
 * Fills the injected fields of a CodeActivity from three providers. The presenter and preference
 * handler go through BaseActivity_MembersInjector, and the remote logger is set directly on the
 * package-visible field. create builds the injector, and injectRemoteLogger can also be called on
 * its own.
 */
package com.cydedor.roomdisplay.presentation.ui.code;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injection order is fixed: the base activity fields first, then this class's remote logger.
 */
public final class CodeActivity_MembersInjector implements MembersInjector<CodeActivity> {
  private final Provider<CodePresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public CodeActivity_MembersInjector(
      Provider<CodePresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static MembersInjector<CodeActivity> create(
      Provider<CodePresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new CodeActivity_MembersInjector(mPresenterProvider, mPreferenceHandlerProvider, remoteLoggerProvider);
  }

  @Override
  public void injectMembers(CodeActivity instance) {
    // Each injectMembers call asks every provider anew, so repeated injection can hand the
    // activity new instances.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
  }

  public static void injectRemoteLogger(CodeActivity instance, RemoteLogger remoteLogger) {
    // A direct field write, possible only because remoteLogger is package-visible in CodeActivity.
    instance.remoteLogger = remoteLogger;
  }
}
