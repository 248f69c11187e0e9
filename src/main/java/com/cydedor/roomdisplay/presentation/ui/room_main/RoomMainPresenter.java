/*
 * Drives the room display screen: it loads a room with today's reservations and renders its state
 * (closed, available, reserved awaiting check-in, or in use) on the view, and it books, ends and
 * checks in to meetings through use cases. A room arrives through presentView and is fetched again
 * by onConnectionEstabilished or refreshRoom; each fetch replaces mRoom and passes through
 * processRefreshState. That step renders either directly or after loading connected-room
 * occupation, then restarts a handler loop that re-renders at the start of each minute. The async
 * callbacks all read and change mRoom, the cached week schedule and the userBookedNow flag.
 * presentView must run first, because most methods dereference mRoom.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.common.utils.DateUtils;
import com.cydedor.roomdisplay.data.network.models.enums.ColorsHex;
import com.cydedor.roomdisplay.data.network.models.enums.TimeUnit;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.data.network.models.response.rooms.WeekSchedule;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;
import com.cydedor.roomdisplay.domain.usecase.devices.GetDeviceStatusUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.CheckInMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.EndMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetConnectedRoomsOccupationUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetRoomByIdUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetWeekScheduleUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.ReserveRoomUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class RoomMainPresenter extends BasePresenter<RoomMainView> {

    /**
     * Refresh period in seconds; the loop also subtracts the current second from it to reach the
     * next whole minute.
     */
    private static final int SEC_REFRESH_UI = 60;
    private static final long BOOKING_DELAY = 1;
    /**
     * Room being displayed; each fetch replaces it, and callbacks change it in place (reservations
     * list, week schedule, connected reservations).
     */
    private Room mRoom;

    private String deviceId;
    private String packageName;
    /**
     * True only while a reserve request started by bookRoom is in flight.
     */
    private boolean userBookedNow = false;

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the presenter; the refresh runnable runs there.
     */
    private Handler uiRefreshHandler = new Handler();
    /**
     * Most recent self-rescheduling refresh task; restartUIRefreshing replaces it each time.
     */
    private Runnable uiRefreshRunnable;

    /**
     * Calendar day seen by the last render, used by showRoomState to detect that midnight has
     * passed.
     */
    private LocalDateTime currentDateTime = LocalDateTime.now();
    /**
     * Week schedule from the last successful fetch; processRefreshState copies it onto each
     * freshly fetched Room, so the schedule outlasts room replacements.
     */
    private WeekSchedule cachedWeekSchedule;

    private GetDeviceStatusUseCase getDeviceStatusUseCase;
    private GetRoomByIdUseCase getRoomByIdUseCase;
    private ReserveRoomUseCase reserveRoomUseCase;
    private EndMeetingUseCase endMeetingUseCase;
    private CheckInMeetingUseCase checkInMeetingUseCase;
    private GetWeekScheduleUseCase getWeekScheduleUseCase;
    private GetConnectedRoomsOccupationUseCase getConnectedRoomsOccupationUseCase;

    @Inject
    RemoteLogger remoteLogger;

    /**
     * Last background URL sent to the view, so the same image is not reloaded on every minute
     * refresh.
     */
    private String lastRoomImageUrl;
    /**
     * Time passed to the last refreshRoom call; processCheckInBranch uses it instead of the
     * current clock to decide whether the check-in window was missed.
     */
    private ZonedDateTime roomUpdateTime;
    private Context context;
    private LedControlRepository ledControlRepository;

    @Inject
    public RoomMainPresenter(GetDeviceStatusUseCase getDeviceStatusUseCase,
                             GetRoomByIdUseCase getRoomByIdUseCase,
                             ReserveRoomUseCase reserveRoomUseCase,
                             EndMeetingUseCase endMeetingUseCase,
                             CheckInMeetingUseCase checkInMeetingUseCase,
                             GetWeekScheduleUseCase getWeekScheduleUseCase,
                             GetConnectedRoomsOccupationUseCase getConnectedRoomsOccupationUseCase,
                             Context context,
                             LedControlRepository repository) {
        this.getDeviceStatusUseCase = getDeviceStatusUseCase;
        this.getRoomByIdUseCase = getRoomByIdUseCase;
        this.reserveRoomUseCase = reserveRoomUseCase;
        this.endMeetingUseCase = endMeetingUseCase;
        this.checkInMeetingUseCase = checkInMeetingUseCase;
        this.getWeekScheduleUseCase = getWeekScheduleUseCase;
        this.getConnectedRoomsOccupationUseCase = getConnectedRoomsOccupationUseCase;
        this.context = context;
        this.ledControlRepository = repository;
    }

    public Room getRoom() {
        return mRoom;
    }

    /**
     * Starts the week-schedule fetch right after storing the room, since getWeekSchedule reads
     * only mRoom. It then shows the name and image from the passed room at once, before any
     * network response.
     */
    public void presentView(Room room, String deviceId, String packageName) {
        mRoom = room;
        getWeekSchedule();
        this.deviceId = deviceId;
        this.packageName = packageName;
        showStartingData(room);
    }

    public void setRoom(Room room) {
        mRoom = room;
    }

    /**
     * Only RED, GREEN and YELLOW map to repository calls; any other color leaves the LEDs
     * unchanged.
     */
    public void changeLedColor(ColorsHex colorsHex) {
        switch (colorsHex) {
            case RED:
                ledControlRepository.AllRedOn();
                break;
            case GREEN:
                ledControlRepository.AllGreenOn();
                break;
            case YELLOW:
                ledControlRepository.AllYellowOn();
            default:
                break;
        }
    }

    /**
     * Run once connectivity exists: checks device registration and fetches the room by id. A
     * non-null id sends the result through onRoomFetched, which hides the refresh container. It
     * then starts event listening with the stored generated code, or null if none is saved.
     */
    public void onConnectionEstabilished() {
        checkDeviceStatus();
        getRoom(mRoom.getId(), null);
        getView().startListeningToEvents(getSharedPrefs().remindString(PreferenceKeys.GENERATED_CODE, null));
    }

    /**
     * A null id makes getRoom take the refresh path, which records roomUpdateTime; without a
     * presented room nothing is requested.
     */
    public void refreshRoom(ZonedDateTime roomUpdateTime) {
        if (mRoom == null) return;
        this.getRoom(null, roomUpdateTime);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler, not only the
     * refresh task; nothing is cleared until restartUIRefreshing has set a runnable.
     */
    public void disableUIRefreshing() {
        Log.e("UiRefreshing", "Triggered");
        if (uiRefreshHandler != null && uiRefreshRunnable != null) {
            uiRefreshHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The length is units times getTimeunitInInt, added as minutes: 2 units with a value of 15 add
     * 30 minutes. The start is now in the room's zone plus five seconds. The end is from plus that
     * length, passed to roundToNextClosestMinutes with the minute length of the room's time unit.
     */
    public void bookRoom(int units) {
        if (mRoom == null) return;
        int totalUnits = units * getRoom().getTimeunitInInt();
        ZonedDateTime from = DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana()).plusSeconds(5);
        ZonedDateTime to = DateTimeUtils.roundToNextClosestMinutes(from.plusMinutes(totalUnits), TimeUnit.getTimeUnit(mRoom.getTimeunit()).getMinutes());

        addDisposable(reserveRoomUseCase.withRoomId(mRoom.getId())
                .withFromDate(from)
                .withToDate(to)
                .execute(new DefaultSingleObserver<Reservation>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // This flag is set before the request finishes and cleared when it ends.
                        // While it is set, showRoomState stops calling showCurrentReservation.
                        userBookedNow = true;
                        getView().showProgress(true, "Reserving the room");
                    }

                    @Override
                    public void onSuccess(Reservation reservation) {
                        super.onSuccess(reservation);
                        userBookedNow = false;
                        if (!isViewAttached()) return;
                        // The returned reservation is appended locally so the next render shows it
                        // without a refetch; restartUIRefreshing renders at once.
                        mRoom.getReservations().add(reservation);
                        Log.e("UiRefreshing", "Presenter restart 138");
                        restartUIRefreshing();
                        remoteLogger.sendDebugMessage("POST room/id/reserve", reservation.toString());
                        getView().showProgress(false, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        userBookedNow = false;
                        if (!isViewAttached()) return;
                        getView().showProgress(false, null);
                        getView().showError(e.getMessage());
                        // Timeout and unknown-host failures go only to the view; every other
                        // failure is also sent to the remote logger.
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                            getView().showError(e.getMessage());
                        } else {
                            remoteLogger.sendErrorMessage("POST room/id/reserve", e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void handleNetworkError() {
                        super.handleNetworkError();
                        getView().showErrorNoConnection();
                    }

                    @Override
                    public void handleTimeoutError() {
                        super.handleTimeoutError();
                        getView().showErrorTimeout();
                    }
                }));
    }

    /**
     * Ends the current reservation at the room's current time, and only when one exists that is
     * not already ended. processCheckInBranch also calls this when the check-in window has run
     * out.
     */
    public void endMeeting() {
        if (mRoom.getCurrentReservation() != null && !mRoom.getCurrentReservation().isEnded()) {
            addDisposable(
                    endMeetingUseCase.with(mRoom.getCurrentReservation().getId(), DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana()))
                            .execute(new DefaultSingleObserver<Reservation>() {
                                @Override
                                protected void onStart() {
                                    super.onStart();
                                    getView().showProgress(true, "Ending meeting");
                                }

                                @Override
                                public void onSuccess(Reservation reservation) {
                                    super.onSuccess(reservation);
                                    if (!isViewAttached()) return;
                                    // The ended reservation is removed from the local list by id
                                    // (Objects.equals accepts null ids) and the room is rendered
                                    // again. This Rx chain has no scheduler, so it completes
                                    // synchronously inside onSuccess.
                                    Observable.fromIterable(mRoom.getReservations())
                                            .filter(res -> !Objects.equals(res.getId(), reservation.getId()))
                                            .toList()
                                            .subscribe(reservations -> {
                                                mRoom.setReservations(reservations);
                                                showRoomState(mRoom);
                                            });
                                    remoteLogger.sendDebugMessage("POST booking/reservations/id/end", reservation.toString());
                                    getView().showProgress(false, null);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    e.printStackTrace();
                                    if (!isViewAttached()) return;
                                    getView().showProgress(false, null);
                                    getView().showError(e.getMessage());
                                    remoteLogger.sendErrorMessage("POST booking/reservations/id/end", e.getLocalizedMessage());
                                }

                                @Override
                                public void handleTimeoutError() {
                                    super.handleTimeoutError();
                                    getView().showErrorTimeout();
                                }

                                @Override
                                public void handleNetworkError() {
                                    super.handleNetworkError();
                                    getView().showErrorNoConnection();
                                }
                            })
            );
        }
    }

    /**
     * After a PIN unlock, checks in to the current reservation if it is not checked in yet.
     * Otherwise it picks the earliest upcoming reservation that is neither checked in nor ended,
     * among those getApproximateReservations returns. No request is made when there is no room,
     * check-in is disabled or no candidate exists.
     */
    public void onPinUnlockSuccess() {
        if (mRoom == null) {
            return;
        }
        if (!mRoom.isEnableCheckIn()) {
            return;
        }
        Reservation currentReservation = mRoom.getCurrentReservation();
        Reservation nextReservation = null;
        if (currentReservation == null || currentReservation.isCheckedIn()) {
            // Falls back to UTC when the room carries no time zone.
            String timeZone = (this.mRoom.getTimeZone() == null) ? "Etc/UTC" :  this.mRoom.getTimeZone().getIana();
            ZonedDateTime curTimeZonedDateTime = DateTimeUtils.getNowWithTimezone(timeZone);
            for(Reservation r : getApproximateReservations()) {
                if (!r.isCheckedIn() && !r.isEnded() && r.getStart().isAfter(curTimeZonedDateTime)) {
                    // Keeps the earliest start: candidates at 10:30 and then 10:15 leave 10:15
                    // selected.
                    if (nextReservation == null || r.getStart().isBefore(nextReservation.getStart())) {
                        nextReservation = r;
                    }
                }
            }
            currentReservation = nextReservation;
        }
        if (currentReservation == null) {
            return;
        }

        onCheckIn(currentReservation);
    }

    /**
     * Checks in only to the room's current reservation, with no fallback to upcoming ones.
     */
    public void onCheckIn() {
        if (mRoom.getCurrentReservation() == null) return;
        onCheckIn(mRoom.getCurrentReservation());
    }
    /**
     * Shared check-in request used by both public entry points.
     */
    private void onCheckIn(Reservation reservation) {
        addDisposable(
                checkInMeetingUseCase.with(reservation.getId()).execute(new DefaultSingleObserver<Reservation>() {
                            @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showProgress(true, "Checking in");
                    }

                    @Override
                    public void onSuccess(Reservation checkedInReservation) {
                        super.onSuccess(checkedInReservation);
                        if (!isViewAttached()) return;
                        getView().showProgress(false, null);
                        // Finds the stored copy through indexOf, which depends on
                        // Reservation.equals matching the server's response to the local entry. It
                        // marks that copy checked in, so the next render leaves the check-in
                        // branch.
                        Reservation reservation = mRoom.getReservations().get(mRoom.getReservations().indexOf(checkedInReservation));
                        reservation.setCheckedIn(true);
                        Log.e("UiRefreshing", "Presenter restart 282");
                        restartUIRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (!isViewAttached()) return;
                        getView().showProgress(false, null);
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void handleTimeoutError() {
                        super.handleTimeoutError();
                        getView().showErrorTimeout();
                    }

                    @Override
                    public void handleNetworkError() {
                        super.handleNetworkError();
                        getView().showErrorNoConnection();
                    }
                })
        );
    }

    /**
     * Asks whether this device is connected, using the deviceId and packageName set in
     * presentView, and shows the answer; it is skipped when the use case was not injected.
     */
    private void checkDeviceStatus() {
        if (getDeviceStatusUseCase == null) {
            return;
        }
        addDisposable(getDeviceStatusUseCase.with(deviceId, packageName).execute(new DefaultSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean connected) {
                super.onSuccess(connected);
                if (!isViewAttached()) return;
                getView().showIsDeviceConnected(connected);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                if (!isViewAttached()) return;
                getView().showError(e.getMessage());
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void handleTimeoutError() {
                super.handleTimeoutError();
                if (!isViewAttached()) return;
                getView().showErrorTimeout();
            }

            @Override
            public void handleNetworkError() {
                super.handleNetworkError();
                if (!isViewAttached()) return;
                getView().showErrorNoConnection();
            }
        }));
    }

    /**
     * Loads the week schedule only when the room names one, then caches it and attaches it to
     * mRoom. It does not render; the next processRefreshState picks up the cached value.
     */
    private void getWeekSchedule() {
        String weekScheduleId = mRoom.getWeekScheduleId();
        if (weekScheduleId == null) {
            return;
        }
        addDisposable(getWeekScheduleUseCase.setWeekScheduleId(weekScheduleId).execute(new DefaultSingleObserver<WeekSchedule>() {
            @Override
            public void onSuccess(WeekSchedule weekSchedule) {
                super.onSuccess(weekSchedule);
                cachedWeekSchedule = weekSchedule;
                mRoom.setWeekSchedule(cachedWeekSchedule);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                if (!isViewAttached()) return;
                getView().showError(e.getMessage());
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void handleTimeoutError() {
                super.handleTimeoutError();
                if (!isViewAttached()) return;
                getView().showErrorTimeout();
            }

            @Override
            public void handleNetworkError() {
                super.handleNetworkError();
                if (!isViewAttached()) return;
                getView().showErrorNoConnection();
            }
        }));

    }

    /**
     * Common step after every room fetch. It puts the cached schedule back on the new room and
     * renders. Rooms with connections render only after their occupation loads. It then restarts
     * the minute loop.
     */
    private void processRefreshState() {
        if (mRoom == null) return;
        mRoom.setWeekSchedule(cachedWeekSchedule);

        if (mRoom.hasConnections()) {
            getConnectedOccupation(mRoom);
        } else {
            showRoomState(mRoom);
        }
        restartUIRefreshing();
    }

    /**
     * Builds a new runnable and posts it to run now. Each run renders, clears every pending post
     * and reschedules itself, so after a run only its own delayed repost stays queued.
     */
    private void restartUIRefreshing() {
        uiRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                showRoomState(mRoom);
                remoteLogger.sendDebugMessage("UI_REFRESHING", "UI REFRESHED");
                final int currentSec = Calendar.getInstance().get(Calendar.SECOND);
                // Align the next refresh with the start of the next minute
                if (currentSec > 0 && SEC_REFRESH_UI - currentSec > 0) {
                    // Example: a run at second 42 waits (60 - 42) * 1000 = 18000 ms, landing at
                    // the next minute; a run at second 0 takes the full 60000 ms branch.
                    int delayMillis = (SEC_REFRESH_UI - currentSec) * 1000;
                    Log.d("TAG", "UPDATING IN (REST)" + delayMillis);
                    disableUIRefreshing();
                    uiRefreshHandler.postDelayed(this, delayMillis);
                } else {
                    Log.d("TAG", "UPDATING IN (FULL) 60");
                    disableUIRefreshing();
                    uiRefreshHandler.postDelayed(this, SEC_REFRESH_UI * 1000);
                }
            }
        };
        uiRefreshHandler.post(uiRefreshRunnable);
    }

    /**
     * Uses the display-background image when present, else the header image, and passes it to the
     * view only when the URL changed; the name is always set.
     */
    private void showStartingData(Room room) {
        String roomImageUrl = room.getRoomDisplayBackground() != null ? room.getRoomDisplayBackground().getMedium() : room.getHeader().getMedium();
        if (lastRoomImageUrl == null || !lastRoomImageUrl.equals(roomImageUrl)) {
            lastRoomImageUrl = roomImageUrl;
            getView().showRoomImage(lastRoomImageUrl);
        }
        getView().showRoomName(room.getName());
    }

    /**
     * Requests the room with reservations from DateUtils.getStartOfDay of today to that of
     * tomorrow. A non-null roomId marks a first fetch handled by onRoomFetched; null marks a
     * refresh handled by onRoomRefreshed with roomUpdateTime. The id falls back to mRoom's.
     */
    private void getRoom(String roomId, ZonedDateTime roomUpdateTime) {
        addDisposable(getRoomByIdUseCase
                .withDateFrom(DateUtils.getStartOfDay(new Date()))
                .withDateTo(DateUtils.getStartOfDay(DateUtils.addDayToDate(new Date(), 1)))
                .withIncludeReservations(true)
                .withRoomId(roomId != null ? roomId : mRoom.getId())
                .execute(new DefaultSingleObserver<Room>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(Room room) {
                        super.onSuccess(room);
                        if (!isViewAttached()) return;
                        // The view's cache gets every fetched room before either branch runs.
                        getView().updateCachedRoomData(room);
                        if (roomId != null) {
                            onRoomFetched(room);
                        } else {
                            onRoomRefreshed(room, roomUpdateTime);
                        }
                    }

                    @Override
                    public void handleNetworkError() {
                        super.handleNetworkError();
                        getView().showErrorNoConnection();
                    }

                    @Override
                    public void handleWrongCredentials() {
                        super.handleWrongCredentials();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().showError(e.getMessage());
                        // Failures go to the remote logger even when no view is attached.
                        remoteLogger.sendErrorMessage("GET room/id", e.getLocalizedMessage());
                    }
                }));
    }

    /**
     * First-fetch path: hides the refresh container, replaces the room and runs the common refresh
     * step.
     */
    private void onRoomFetched(Room room) {
        getView().hideRefreshContainer();
        mRoom = room;
        remoteLogger.sendDebugMessage("GET room/id", mRoom.toString());
        processRefreshState();
    }

    /**
     * Refresh path: like onRoomFetched, but it also keeps the update time used by
     * processCheckInBranch.
     */
    private void onRoomRefreshed(Room room, ZonedDateTime roomUpdateTime) {
        mRoom = room;
        this.roomUpdateTime = roomUpdateTime;
        remoteLogger.sendDebugMessage("GET room/id", mRoom.toString());
        processRefreshState();
    }

    /**
     * Shows the next reservation's title (or the private label) with start and end in the room's
     * zone, plus the minutes until it starts, capped by closeTimeDiff. Example: a start 29m40s
     * away gives between = 29, plus 1 = 30; with closeTimeDiff 20 the view gets 20.
     */
    private void showDataForReservation(Reservation reservation, int closeTimeDiff) {
        String timeZone = mRoom.getTimeZone().getIana();

        String reservationName = reservation.getTitle();
        if (reservation.isPrivate()) {
            reservationName = RoomDisplayApp.getContext().getString(R.string.private_meeting);
        }

        getView().showMeetingUntil(reservationName,
                DateTimeUtils.getDisplayTime(context, reservation.getStartWithTimezone(timeZone)),
                DateTimeUtils.getDisplayTime(context, reservation.getEndWithTimezone(timeZone)));
        final int roundedMinutesTillRes = (int) ChronoUnit.MINUTES.between(DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana()), reservation.getStartWithTimezone(timeZone)) + 1;
        final int tillMeetingTime = closeTimeDiff < roundedMinutesTillRes ? closeTimeDiff : roundedMinutesTillRes;
        getView().showNextMeeting(tillMeetingTime);
    }

    private void showRoomState(Room room) {
        if (room == null) return;

        // Called only for its effect on the unlock button; the returned list is discarded.
        getApproximateReservations();

        getView().showReservations(room);
        // Book-now is offered only when paid booking is off and book-now is enabled.
        getView().showBookNowEnabled(!room.isEnablePaidBooking() && room.isBookNowEnabled());

        LocalDateTime now = LocalDateTime.now();
        // prevDate comes from the current date and newDate from the day stored by the last render,
        // so prevDate > newDate means the date has moved forward.
        int prevDate = DateTimeUtils.getDateComparisonInt(now.getYear(), now.getMonthValue(), now.getDayOfMonth());
        int newDate = DateTimeUtils.getDateComparisonInt(currentDateTime.getYear(), currentDateTime.getMonthValue(), currentDateTime.getDayOfMonth());

        // A new day has started: reload the room instead of rendering stale data
        if (prevDate > newDate) {
            currentDateTime = LocalDateTime.now();
            // Reloads by id, which goes through onRoomFetched and restarts the loop; the current
            // loop is stopped so yesterday's data is not drawn again.
            getRoom(mRoom.getId(), null);
            Log.e("UiRefreshing", "Presenter 552");
            disableUIRefreshing();
            return;
        }
        currentDateTime = LocalDateTime.now();

        showStartingData(room);

        String timeZone = room.getTimeZone().getIana();

        ZonedDateTime todayOpenDateTime = room.getOpeningDateTimeWithRoomTimezone(timeZone);
        ZonedDateTime todayCloseDateTime = room.getClosingDateTimeWithRoomTimezone(timeZone);

        boolean isStartOpened = DateTimeUtils.getNowWithTimezone(timeZone).isAfter(todayOpenDateTime);
        boolean isEndOpened = DateTimeUtils.getNowWithTimezone(timeZone).isBefore(todayCloseDateTime);

        boolean bookableDays = room.checkIsBookableDays(DateTimeUtils.getNowWithTimezone(timeZone));

        boolean isRoomOpened = isStartOpened && isEndOpened;

        // The closed screen needs a known week schedule; without one, opening hours and bookable
        // days do not block the rest of the render.
        if (room.getWeekSchedule() != null && (!isRoomOpened || !bookableDays)) {
            getView().showRoomClosed();
            return;
        }

        getView().showSlots(room);

        // The available state is drawn first; the branch below overrides it when a reservation,
        // own or connected, is current.
        if (room.isRoomAvailableNow()) {
            getView().showBookingTimes(TimeUnit.getTimeUnit(room.getTimeunit()).getMinutes(), room.isBookNowEnabled());
            getView().showRoomAvailable();
        }

        if (room.getNextReservation() != null) {
            showDataForReservation(room.getNextReservation(), room.getTimeCloseDiff());
        } else {
            getView().showNoNextMeetings(room);
        }

        // A reservation in a connected room counts as occupying this room too.
        if ((room.getCurrentReservation() != null || room.getCurrentConnectedReservation() != null)) {
            getView().hideBookingTimes();

            // The check-in countdown applies only when check-in is enabled and this room's own
            // current reservation is not checked in yet; otherwise the room shows as occupied.
            if (!room.isEnableCheckIn() || room.getCurrentReservation() == null || room.getCurrentReservation().isCheckedIn()) {
                processRoomReservationStateBranch(room);
            } else {
                processCheckInBranch(room);
            }

            // Current-reservation details are shown only for this room's own reservation, and not
            // while a booking started here is pending.
            if (!userBookedNow && room.getCurrentReservation() != null) {
                String reservationName = room.getCurrentReservation().getTitle();
                if (room.getCurrentReservation().isPrivate()) {
                    reservationName = RoomDisplayApp.getContext().getString(R.string.private_meeting);
                }
                getView().showCurrentReservation(reservationName,
                        DateTimeUtils.getDisplayTime(context, room.getCurrentReservation().getStartWithTimezone(timeZone)),
                        DateTimeUtils.getDisplayTime(context, room.getCurrentReservation().getEndWithTimezone(timeZone)));
            }
        }
    }

    /**
     * minutesSinceStart adds 1 to the truncated minutes since the start, and the time left is the
     * window minus that. Example: a 10-minute window begun 3m20s ago gives 3 + 1 = 4, so 6 minutes
     * left. If the deadline was missed, it shows the room as occupied; if no time is left, it ends
     * the meeting and shows the room available; otherwise it shows the countdown.
     */
    private void processCheckInBranch(Room room) {
        final int minutesSinceStart = (int) ChronoUnit.MINUTES.between(room.getCurrentReservation().getStart(), DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana())) + 1;
        int checkInTimeLeft = room.getCheckInWindowInMinutes() - minutesSinceStart;
        ZonedDateTime checkInTime = room.getCurrentReservation().getStart().plusMinutes(room.getCheckInWindowInMinutes());
        // ZonedDateTime.isAfter compares instants, so the device zone of now() does not skew the
        // comparison with the room-zoned deadline.
        boolean checkInTimePassed = ZonedDateTime.now().isAfter(checkInTime);
        // On the refresh path the recorded update time decides; otherwise the current clock does.
        boolean roomUpdateMissedCheckInWindow = (roomUpdateTime != null) ? roomUpdateTime.isAfter(checkInTime) : checkInTimePassed;
        if (roomUpdateMissedCheckInWindow) {
            processRoomReservationStateBranch(room);
        } else {
            if (checkInTimeLeft <= 0) {
                endMeeting();
                getView().showRoomAvailable();
            } else {
                getView().showRoomReserved(room.getCurrentReservation(), checkInTimeLeft);
            }
        }
    }

    /**
     * A current connected reservation takes precedence over the room's own. If the start is more
     * than one time unit ahead or already reached, the view gets minutes until the end plus 1;
     * within one unit ahead it gets -1. Example: with 15-minute units, a start 10 minutes away
     * gives -1, and a started meeting ending in 44m30s gives 44 + 1 = 45.
     */
    private void processRoomReservationStateBranch(Room room) {
        int minutesSlot = TimeUnit.getTimeUnit(room.getTimeunit()).getMinutes();

        ZonedDateTime startTime = room.getCurrentConnectedReservation() != null ?
                room.getCurrentConnectedReservation().getStartWithTimezone(mRoom.getTimeZone().getIana()) :
                room.getCurrentReservation().getStart();

        ZonedDateTime endTime = room.getCurrentConnectedReservation() != null ?
                room.getCurrentConnectedReservation().getEndWithTimezone(mRoom.getTimeZone().getIana()) :
                room.getCurrentReservation().getEnd();

        final int minutesTillStart = (int) ChronoUnit.MINUTES.between(DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana()), startTime);

        if (minutesTillStart > minutesSlot || minutesTillStart <= 0) {
            final int countDownMinutes = (int) ChronoUnit.MINUTES.between(DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana()), endTime) + 1;
            if (room.getCurrentConnectedReservation() != null) {
                getView().showRoomUnavailable(room.getCurrentConnectedReservation(), countDownMinutes);
            } else {
                getView().showRoomUnavailable(room.getCurrentReservation(), countDownMinutes);
            }
        } else {
            if (room.getCurrentConnectedReservation() != null) {
                getView().showRoomUnavailable(room.getCurrentConnectedReservation(), -1);
            } else {
                getView().showRoomUnavailable(room.getCurrentReservation(), -1);
            }
        }
    }

    /**
     * Occupation is requested for a single day, starting at midnight in the device zone and
     * running to the next midnight.
     */
    private void getConnectedOccupation(Room room) {
        List<String> roomIds = new ArrayList<>();
        roomIds.add(room.getId());
        ZonedDateTime dateTimeFrom = ZonedDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0);
        addDisposable(getConnectedRoomsOccupationUseCase.setFromDate(dateTimeFrom)
                .setToDate(dateTimeFrom.plusDays(1))
                .setRoomIds(roomIds)
                .execute(new DefaultSingleObserver<List<ConnectedReservation>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isViewAttached()) return;
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<ConnectedReservation> connectedReservations) {
                        super.onSuccess(connectedReservations);
                        if (!isViewAttached()) return;
                        // Occupation is stored on the room passed in, which is mRoom at call time,
                        // and rendered at once; the minute loop was already restarted by
                        // processRefreshState.
                        room.setConnectedReservations(connectedReservations);
                        showRoomState(room);
                    }
                }));
    }

    /**
     * Collects the reservations that DateTimeUtils.isApproximate accepts, comparing their local
     * start and end times in the room's zone (UTC if none). It shows the unlock button when any
     * match and hides it when none match. It also hides it when reservations are null or display
     * access is disabled. A new list is returned on each call.
     */
    public ArrayList<Reservation> getApproximateReservations() {
        String timeZone = (this.mRoom.getTimeZone() == null) ? "Etc/UTC" :  this.mRoom.getTimeZone().getIana();
        if (mRoom != null) {
            Log.d("BrivoTest", "Is pincode access enabled? -> " + mRoom.isEnableRoomDisplayAccess());
        }
        ArrayList<Reservation> approximate = new ArrayList<>();
        if (mRoom.getReservations() == null || ! mRoom.isEnableRoomDisplayAccess()) {
            if (approximate.isEmpty()) {
                getView().showUnlockButton(false);
            }
            return approximate;
        }

        for(Reservation r : mRoom.getReservations()) {
            if (DateTimeUtils.isApproximate(r.getStartWithTimezone(timeZone).toLocalDateTime(), r.getEndWithTimezone(timeZone).toLocalDateTime(), timeZone)) {
                getView().showUnlockButton(true);
                approximate.add(r);

            }
        }
        if (approximate.isEmpty()) {
            getView().showUnlockButton(false);
        }
        return approximate;
    }

    /**
     * Forgets the stored room, both tokens, the platform id and the generated code, then lets the
     * view show the signed-out state.
     */
    public void signOut() {
        getSharedPrefs().forget(PreferenceKeys.CURRENT_ROOM);
        getSharedPrefs().forget(PreferenceKeys.AUTH_TOKEN);
        getSharedPrefs().forget(PreferenceKeys.REFRESH_TOKEN);
        getSharedPrefs().forget(PreferenceKeys.CURRENT_PLATFORM_ID);
        getSharedPrefs().forget(PreferenceKeys.GENERATED_CODE);
        getView().showSignOut();
    }
}
