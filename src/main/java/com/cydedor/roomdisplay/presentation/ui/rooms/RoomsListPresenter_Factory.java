/*
 * Dagger factory for RoomsListPresenter, and get builds each instance in two phases. First,
 * newInstance passes the three use cases to the constructor. Then two PreferenceHandler values are
 * written into BasePresenter fields through BasePresenter_MembersInjector. Because those fields
 * are set after construction, the constructor body cannot use them. create only stores the five
 * providers; nothing is fetched until get runs.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterRoomOnDeviceUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetDisplayCredentialsUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.SearchRoomsUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsListPresenter_Factory implements Factory<RoomsListPresenter> {
  private final Provider<SearchRoomsUseCase> searchRoomsUseCaseProvider;

  private final Provider<RegisterRoomOnDeviceUseCase> registerRoomOnDeviceUseCaseProvider;

  private final Provider<GetDisplayCredentialsUseCase> credentialsUseCaseProvider;

  /**
   * Two providers of the same PreferenceHandler type are kept apart because each feeds a different
   * setter, injectHandler and injectMPreferenceHandler. Swapping them in the constructor arguments
   * would put each value in the other field.
   */
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public RoomsListPresenter_Factory(
      Provider<SearchRoomsUseCase> searchRoomsUseCaseProvider,
      Provider<RegisterRoomOnDeviceUseCase> registerRoomOnDeviceUseCaseProvider,
      Provider<GetDisplayCredentialsUseCase> credentialsUseCaseProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.searchRoomsUseCaseProvider = searchRoomsUseCaseProvider;
    this.registerRoomOnDeviceUseCaseProvider = registerRoomOnDeviceUseCaseProvider;
    this.credentialsUseCaseProvider = credentialsUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  /**
   * Every call asks each provider again, so whether values are shared depends on the providers,
   * not on this factory.
   */
  @Override
  public RoomsListPresenter get() {
    RoomsListPresenter instance =
        newInstance(
            searchRoomsUseCaseProvider.get(),
            registerRoomOnDeviceUseCaseProvider.get(),
            credentialsUseCaseProvider.get());
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(
        instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static RoomsListPresenter_Factory create(
      Provider<SearchRoomsUseCase> searchRoomsUseCaseProvider,
      Provider<RegisterRoomOnDeviceUseCase> registerRoomOnDeviceUseCaseProvider,
      Provider<GetDisplayCredentialsUseCase> credentialsUseCaseProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new RoomsListPresenter_Factory(
        searchRoomsUseCaseProvider,
        registerRoomOnDeviceUseCaseProvider,
        credentialsUseCaseProvider,
        handlerProvider,
        mPreferenceHandlerProvider);
  }

  /**
   * Uses constructor arguments only and does not set the base-class preference fields; get does
   * that separately.
   */
  public static RoomsListPresenter newInstance(
      SearchRoomsUseCase searchRoomsUseCase,
      RegisterRoomOnDeviceUseCase registerRoomOnDeviceUseCase,
      GetDisplayCredentialsUseCase credentialsUseCase) {
    return new RoomsListPresenter(
        searchRoomsUseCase, registerRoomOnDeviceUseCase, credentialsUseCase);
  }
}
