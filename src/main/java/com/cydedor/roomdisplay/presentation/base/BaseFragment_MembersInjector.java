/*
 * Injects a BaseFragment's presenter and preference handler by assigning its package-private
 * fields, which this class can reach because it lives in the same package. injectMembers pulls one
 * value from each provider per call and sets the presenter first.
 */
package com.cydedor.roomdisplay.presentation.base;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public BaseFragment_MembersInjector(
      Provider<P> mPresenterProvider, Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> mPresenterProvider, Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    // create only pairs the two providers; nothing is fetched until injectMembers runs.
    return new BaseFragment_MembersInjector<P>(mPresenterProvider, mPreferenceHandlerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // Each injection asks the providers again, so two fragments share a presenter only if the
    // provider returns the same one.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <P extends BasePresenter> void injectMPreferenceHandler(
      BaseFragment<P> instance, PreferenceHandler mPreferenceHandler) {
    instance.mPreferenceHandler = mPreferenceHandler;
  }
}
