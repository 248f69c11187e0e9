/*
 * Injects the two PreferenceHandler members into a TimelinePresenter that already exists. It
 * passes the work to BasePresenter_MembersInjector, since both members belong to the base class.
 * Each injectMembers call asks both providers again.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelinePresenter_MembersInjector implements MembersInjector<TimelinePresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public TimelinePresenter_MembersInjector(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static MembersInjector<TimelinePresenter> create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new TimelinePresenter_MembersInjector(handlerProvider, mPreferenceHandlerProvider);
  }

  /**
   * Takes the same steps as the factory's get, for presenters that were not built by that factory.
   */
  @Override
  public void injectMembers(TimelinePresenter instance) {
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
  }
}
