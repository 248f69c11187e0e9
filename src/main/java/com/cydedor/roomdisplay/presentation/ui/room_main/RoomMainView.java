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
     * Two overloads take different models, a slot or a full reservation; the position argument
     * goes with the given item.
     */
    void showRoomUnavailable(ReservedSlot reservedSlot, int position);

    void showRoomUnavailable(Reservation reservation, int position);

    void showRoomReserved(Reservation reservation, int position);

    void showRoomAvailable();

    void showRoomClosed();

    /**
     * Takes a View visibility constant, not a boolean.
     */
    void showNextMeeting(int textVisibility);

    void showErrorNoConnection();

    void showIsDeviceConnected(boolean isConnected);

    void showSignOut();

    void showCurrentReservation(String room, String host, String startTime);

    void showNoNextMeetings(Room room);

    void showBookNowEnabled(boolean enabled);

    void hideBookingTimes();

    /**
     * Visibility is a View visibility constant, and checkInEnabled separately controls whether
     * check-in is offered.
     */
    void showBookingTimes(int visibility, boolean checkInEnabled);

    void showMeetingUntil(String room, String host, String makeUntilTime);

    void showReservations(Room room);

    void showSlots(Room room);

    void showUnlockButton(boolean isVisible);

    void showCheckIn();

    /**
     * The channel name identifies which room-change events the view subscribes to.
     */
    void startListeningToEvents(String roomChangeListenChannel);

    void showErrorTimeout();

    void showRefreshContainer();

    void hideRefreshContainer();

    void updateCachedRoomData(Room room);
}
