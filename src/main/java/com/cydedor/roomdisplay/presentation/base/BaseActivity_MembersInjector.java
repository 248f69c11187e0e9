/*
 * Fills the two injected fields of a BaseActivity: injectMembers asks each provider for a value
 * and writes the presenter first, then the preference handler. The static inject methods assign
 * the package-private fields directly, which works only because this class shares the activity's
 * package.
 */
package com.cydedor.roomdisplay.presentation.base;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public BaseActivity_MembersInjector(
      Provider<P> mPresenterProvider, Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static <P extends BasePresenter>
      MembersInjector<BaseActivity<P>> create(
          Provider<P> mPresenterProvider, Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider, mPreferenceHandlerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Both providers are consulted on every injection, so any scoping of the presenter or handler
    // comes from the providers, not from this class.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <P extends BasePresenter> void injectMPreferenceHandler(
      BaseActivity<P> instance, PreferenceHandler mPreferenceHandler) {
    instance.mPreferenceHandler = mPreferenceHandler;
  }
}
