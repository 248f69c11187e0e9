/*
 * Fills a DrawerFragment's injected fields. The presenter and preference handler are set through
 * the base fragment's static setters, and then the reservations adapter is set directly. Each
 * injectMembers call asks every Provider for a value, so whether the fragment shares instances
 * with other objects depends on how those providers are scoped.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter.ReservationsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector
    implements MembersInjector<DrawerFragment> {
  private final Provider<DrawerPresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<ReservationsAdapter> reservationsAdapterProvider;

  public DrawerFragment_MembersInjector(
      Provider<DrawerPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<ReservationsAdapter> reservationsAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.reservationsAdapterProvider = reservationsAdapterProvider;
  }

  public static MembersInjector<DrawerFragment> create(
      Provider<DrawerPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<ReservationsAdapter> reservationsAdapterProvider) {
    return new DrawerFragment_MembersInjector(
        mPresenterProvider, mPreferenceHandlerProvider, reservationsAdapterProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // The base-class members are set first and the fragment's own adapter after them.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectReservationsAdapter(instance, reservationsAdapterProvider.get());
  }

  /**
   * This writes the field directly, so DrawerFragment.reservationsAdapter has to stay visible
   * within the package rather than private.
   */
  public static void injectReservationsAdapter(DrawerFragment instance,
      ReservationsAdapter reservationsAdapter) {
    instance.reservationsAdapter = reservationsAdapter;
  }
}
