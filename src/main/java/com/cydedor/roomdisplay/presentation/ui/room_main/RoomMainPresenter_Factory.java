/*
 * Builds a fully set-up RoomMainPresenter from twelve providers. Nine values go to the presenter's
 * constructor in a fixed order. The other three are then set as fields: the two PreferenceHandler
 * values through BasePresenter_MembersInjector, and the remote logger through
 * RoomMainPresenter_MembersInjector. Every get call asks all providers again and constructs a new
 * presenter. The static create method wraps providers, and newInstance performs construction
 * alone, without the field step.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import android.content.Context;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.domain.usecase.devices.GetDeviceStatusUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.CheckInMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.EndMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetConnectedRoomsOccupationUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetRoomByIdUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetWeekScheduleUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.ReserveRoomUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomMainPresenter_Factory implements Factory<RoomMainPresenter> {
  private final Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider;

  private final Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider;

  private final Provider<ReserveRoomUseCase> reserveRoomUseCaseProvider;

  private final Provider<EndMeetingUseCase> endMeetingUseCaseProvider;

  private final Provider<CheckInMeetingUseCase> checkInMeetingUseCaseProvider;

  private final Provider<GetWeekScheduleUseCase> getWeekScheduleUseCaseProvider;

  private final Provider<GetConnectedRoomsOccupationUseCase> getConnectedRoomsOccupationUseCaseProvider;

  /**
   * The Android Context is passed to the presenter's constructor like the use cases, so the
   * presenter holds whatever context this provider supplies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LedControlRepository> ledControlRepositoryProvider;

  /**
   * Two separate providers of the same type, PreferenceHandler, fill two different inherited
   * fields, handler and mPreferenceHandler. Whether both fields end up with one shared object
   * depends on what each provider returns.
   */
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  /**
   * The constructor only stores the providers. No dependency is created until get runs.
   */
  public RoomMainPresenter_Factory(Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider,
      Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider,
      Provider<ReserveRoomUseCase> reserveRoomUseCaseProvider,
      Provider<EndMeetingUseCase> endMeetingUseCaseProvider,
      Provider<CheckInMeetingUseCase> checkInMeetingUseCaseProvider,
      Provider<GetWeekScheduleUseCase> getWeekScheduleUseCaseProvider,
      Provider<GetConnectedRoomsOccupationUseCase> getConnectedRoomsOccupationUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<LedControlRepository> ledControlRepositoryProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.getDeviceStatusUseCaseProvider = getDeviceStatusUseCaseProvider;
    this.getRoomByIdUseCaseProvider = getRoomByIdUseCaseProvider;
    this.reserveRoomUseCaseProvider = reserveRoomUseCaseProvider;
    this.endMeetingUseCaseProvider = endMeetingUseCaseProvider;
    this.checkInMeetingUseCaseProvider = checkInMeetingUseCaseProvider;
    this.getWeekScheduleUseCaseProvider = getWeekScheduleUseCaseProvider;
    this.getConnectedRoomsOccupationUseCaseProvider = getConnectedRoomsOccupationUseCaseProvider;
    this.contextProvider = contextProvider;
    this.ledControlRepositoryProvider = ledControlRepositoryProvider;
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public RoomMainPresenter get() {
    // The argument order must match the RoomMainPresenter constructor's parameter order: device
    // status, room by id, reserve, end meeting, check-in, week schedule, connected rooms
    // occupation, context, LED repository. Reordering parameters on either side breaks this call.
    RoomMainPresenter instance = newInstance(getDeviceStatusUseCaseProvider.get(), getRoomByIdUseCaseProvider.get(), reserveRoomUseCaseProvider.get(), endMeetingUseCaseProvider.get(), checkInMeetingUseCaseProvider.get(), getWeekScheduleUseCaseProvider.get(), getConnectedRoomsOccupationUseCaseProvider.get(), contextProvider.get(), ledControlRepositoryProvider.get());
    // The field values are set only after the constructor has returned. Code that runs inside the
    // presenter's constructor sees handler, mPreferenceHandler and remoteLogger as unset.
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    // The remote logger is the presenter's own field. It is set last, after both inherited
    // preference fields.
    RoomMainPresenter_MembersInjector.injectRemoteLogger(instance, remoteLoggerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory around the given providers without calling any of them. Each factory
   * instance then produces a new presenter on every get.
   */
  public static RoomMainPresenter_Factory create(
      Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider,
      Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider,
      Provider<ReserveRoomUseCase> reserveRoomUseCaseProvider,
      Provider<EndMeetingUseCase> endMeetingUseCaseProvider,
      Provider<CheckInMeetingUseCase> checkInMeetingUseCaseProvider,
      Provider<GetWeekScheduleUseCase> getWeekScheduleUseCaseProvider,
      Provider<GetConnectedRoomsOccupationUseCase> getConnectedRoomsOccupationUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<LedControlRepository> ledControlRepositoryProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new RoomMainPresenter_Factory(getDeviceStatusUseCaseProvider, getRoomByIdUseCaseProvider, reserveRoomUseCaseProvider, endMeetingUseCaseProvider, checkInMeetingUseCaseProvider, getWeekScheduleUseCaseProvider, getConnectedRoomsOccupationUseCaseProvider, contextProvider, ledControlRepositoryProvider, handlerProvider, mPreferenceHandlerProvider, remoteLoggerProvider);
  }

  /**
   * Only calls the constructor. A presenter obtained here has none of the three injected fields
   * set, so a caller must also run RoomMainPresenter_MembersInjector on it, or set those fields
   * itself.
   */
  public static RoomMainPresenter newInstance(GetDeviceStatusUseCase getDeviceStatusUseCase,
      GetRoomByIdUseCase getRoomByIdUseCase, ReserveRoomUseCase reserveRoomUseCase,
      EndMeetingUseCase endMeetingUseCase, CheckInMeetingUseCase checkInMeetingUseCase,
      GetWeekScheduleUseCase getWeekScheduleUseCase,
      GetConnectedRoomsOccupationUseCase getConnectedRoomsOccupationUseCase, Context context,
      LedControlRepository ledControlRepository) {
    return new RoomMainPresenter(getDeviceStatusUseCase, getRoomByIdUseCase, reserveRoomUseCase, endMeetingUseCase, checkInMeetingUseCase, getWeekScheduleUseCase, getConnectedRoomsOccupationUseCase, context, ledControlRepository);
  }
}
