/*
 * Fills the two injectable PreferenceHandler fields of a BasePresenter from Dagger providers.
 * create builds an injector that holds both providers. injectMembers asks each provider once per
 * call and passes the results to the static setters, which other classes can also call directly on
 * a presenter they built themselves.
 */
package com.cydedor.roomdisplay.presentation.base.presenter;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends BaseView>
    implements MembersInjector<BasePresenter<V>> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public BasePresenter_MembersInjector(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new BasePresenter_MembersInjector<V>(handlerProvider, mPreferenceHandlerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // The two fields are filled from separate providers, so whether handler and mPreferenceHandler
    // end up as the same object depends on the providers passed in.
    injectHandler(instance, handlerProvider.get());
    injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
  }

  public static <V extends BaseView> void injectHandler(
      BasePresenter<V> instance, PreferenceHandler handler) {
    instance.handler = handler;
  }

  public static <V extends BaseView> void injectMPreferenceHandler(
      BasePresenter<V> instance, PreferenceHandler mPreferenceHandler) {
    instance.mPreferenceHandler = mPreferenceHandler;
  }
}
