/*
 * Writes the presenter and the preference handler into a BaseBottomSheetDialogFragment, in that
 * order, taking a new value from each provider on every injectMembers call. The static helpers
 * assign the package-private fields directly, which works because this injector sits in the
 * fragment's package; create simply pairs the two providers.
 */
package com.cydedor.roomdisplay.presentation.base;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseBottomSheetDialogFragment<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<P> mPresenterProvider, Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static <P extends BasePresenter>
      MembersInjector<BaseBottomSheetDialogFragment<P>> create(
          Provider<P> mPresenterProvider, Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector<P>(
        mPresenterProvider, mPreferenceHandlerProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<P> instance) {
    // The presenter is set before the preference handler; neither provider is cached here, so
    // reuse across fragments depends on the providers' own scoping.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseBottomSheetDialogFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <P extends BasePresenter> void injectMPreferenceHandler(
      BaseBottomSheetDialogFragment<P> instance, PreferenceHandler mPreferenceHandler) {
    instance.mPreferenceHandler = mPreferenceHandler;
  }
}
