package com.cydedor.roomdisplay.presentation.ui.room_main;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ReservedSlot;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

/**
 * Contract the presenter uses to drive the room screen; the implementation decides how each state
 * is rendered.
 */
public interface RoomMainView extends BaseView<RoomMainPresenter>
{
    void showMessage(String message);

    void showRoomName(String roomName);

    void showRoomImage(String path);

    /**
     * Two overloads take different models, a slot or a full reservation; minutesLeft is -1 when no
     * countdown is shown.
     */
    void showRoomUnavailable(ReservedSlot reservedSlot, int minutesLeft);

    void showRoomUnavailable(Reservation reservation, int minutesLeft);

    void showRoomReserved(Reservation reservation, int checkInMinutesLeft);

    void showRoomAvailable();

    void showRoomClosed();

    /**
     * Minutes until the next meeting, or until closing when that comes first.
     */
    void showNextMeeting(int minutesUntil);

    void showErrorNoConnection();

    void showIsDeviceConnected(boolean isConnected);

    void showSignOut();

    void showCurrentReservation(String title, String start, String end);

    void showNoNextMeetings(Room room);

    void showBookNowEnabled(boolean enabled);

    void hideBookingTimes();

    /**
     * The booking buttons offer one to four time units of timeUnitMinutes each.
     */
    void showBookingTimes(int timeUnitMinutes, boolean bookNowEnabled);

    void showMeetingUntil(String title, String start, String end);

    void showReservations(Room room);

    void showSlots(Room room);

    void showUnlockButton(boolean isVisible);

    void showCheckIn();

    /**
     * The hub is joined with the pairing code the display registered with.
     */
    void startListeningToEvents(String code);

    void showErrorTimeout();

    void showRefreshContainer();

    void hideRefreshContainer();

    void updateCachedRoomData(Room room);
}
