/*
 * Injects the preference handler fields into an already constructed BaseVoidPresenter. The class
 * declares no fields of its own, so injectMembers just forwards each provider's value to the
 * setters in BasePresenter_MembersInjector.
 */
package com.cydedor.roomdisplay.presentation.base.presenter;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVoidPresenter_MembersInjector
    implements MembersInjector<BaseVoidPresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public BaseVoidPresenter_MembersInjector(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static MembersInjector<BaseVoidPresenter> create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new BaseVoidPresenter_MembersInjector(handlerProvider, mPreferenceHandlerProvider);
  }

  @Override
  public void injectMembers(BaseVoidPresenter instance) {
    // Both providers are queried on every injectMembers call, so injecting the same presenter
    // twice may replace both handlers with new instances.
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
  }
}
