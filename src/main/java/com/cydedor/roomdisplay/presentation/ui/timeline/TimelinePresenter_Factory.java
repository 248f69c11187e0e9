/*
 * Builds TimelinePresenter objects for injection. get creates a new presenter on each call, then
 * sets the two PreferenceHandler members that BasePresenter_MembersInjector fills, each from its
 * own provider. The two providers share a type but are kept apart, so the two members may receive
 * different instances, depending on what is passed to create.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelinePresenter_Factory implements Factory<TimelinePresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public TimelinePresenter_Factory(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  @Override
  public TimelinePresenter get() {
    // The constructor runs before the fields are set, so the presenter cannot use either handler
    // while it is being constructed.
    TimelinePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static TimelinePresenter_Factory create(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new TimelinePresenter_Factory(handlerProvider, mPreferenceHandlerProvider);
  }

  public static TimelinePresenter newInstance() {
    return new TimelinePresenter();
  }
}
