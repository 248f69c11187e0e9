/*
 * Dagger factory that builds a BaseVoidPresenter with its no-argument constructor. It then sets
 * both preference handler fields through the static setters of BasePresenter_MembersInjector, so
 * callers receive a presenter that can read preferences.
 */
package com.cydedor.roomdisplay.presentation.base.presenter;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseVoidPresenter_Factory implements Factory<BaseVoidPresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public BaseVoidPresenter_Factory(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  @Override
  public BaseVoidPresenter get() {
    // Each get() call returns a new presenter. Injection must follow construction, because until
    // both setters run mPreferenceHandler is null and getCurrentPlatformId would throw a
    // NullPointerException.
    BaseVoidPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static BaseVoidPresenter_Factory create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new BaseVoidPresenter_Factory(handlerProvider, mPreferenceHandlerProvider);
  }

  public static BaseVoidPresenter newInstance() {
    return new BaseVoidPresenter();
  }
}
