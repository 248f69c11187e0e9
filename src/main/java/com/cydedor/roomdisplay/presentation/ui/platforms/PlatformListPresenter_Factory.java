/*
 * Builds PlatformListPresenter instances. Each get call creates a new presenter through the
 * no-argument constructor and then sets two BasePresenter fields, both typed PreferenceHandler,
 * from separate providers. create wraps the providers, while newInstance returns a presenter with
 * neither field set.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformListPresenter_Factory implements Factory<PlatformListPresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public PlatformListPresenter_Factory(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  @Override
  public PlatformListPresenter get() {
    PlatformListPresenter instance = newInstance();
    // Field values are assigned only after construction, so nothing in the presenter's constructor
    // may rely on either preference handler.
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static PlatformListPresenter_Factory create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new PlatformListPresenter_Factory(handlerProvider, mPreferenceHandlerProvider);
  }

  public static PlatformListPresenter newInstance() {
    return new PlatformListPresenter();
  }
}
