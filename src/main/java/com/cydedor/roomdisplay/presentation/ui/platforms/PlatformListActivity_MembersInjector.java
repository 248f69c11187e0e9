/*
 * Sets the injectable fields of a PlatformListActivity from three providers. The presenter and
 * preference handler fields declared on the base activity are set through
 * BaseActivity_MembersInjector, and the adapter field is set directly. Each injectMembers call
 * fetches a value from every provider, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.platforms.adapter.PlatformsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformListActivity_MembersInjector implements MembersInjector<PlatformListActivity> {
  private final Provider<PlatformListPresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<PlatformsAdapter> adapterProvider;

  public PlatformListActivity_MembersInjector(
      Provider<PlatformListPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<PlatformsAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PlatformListActivity> create(
      Provider<PlatformListPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<PlatformsAdapter> adapterProvider) {
    return new PlatformListActivity_MembersInjector(mPresenterProvider, mPreferenceHandlerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PlatformListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    // Order matters only in that all three values are read fresh here; the same activity injected
    // twice may receive different adapter instances if the provider is unscoped.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(PlatformListActivity instance, PlatformsAdapter adapter) {
    // Writes the activity's package-private adapter field, which works only because this class is
    // in the same package as the activity.
    instance.adapter = adapter;
  }
}
