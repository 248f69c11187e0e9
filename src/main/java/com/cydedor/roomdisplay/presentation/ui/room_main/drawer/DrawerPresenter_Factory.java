/*
 * Builds a DrawerPresenter with its no-argument constructor, then sets the base presenter's two
 * PreferenceHandler members through static setters before returning it. The two providers are
 * asked separately, so they may yield the same handler or different ones.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerPresenter_Factory implements Factory<DrawerPresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public DrawerPresenter_Factory(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  @Override
  public DrawerPresenter get() {
    // Each get() call creates a new presenter, so any sharing comes from the component's scoping.
    DrawerPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static DrawerPresenter_Factory create(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new DrawerPresenter_Factory(handlerProvider, mPreferenceHandlerProvider);
  }

  /**
   * Only constructs the presenter, and leaves both handler members unset.
   */
  public static DrawerPresenter newInstance() {
    return new DrawerPresenter();
  }
}
