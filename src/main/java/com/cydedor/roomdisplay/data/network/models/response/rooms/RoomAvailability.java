/*
 * Contract for telling whether a room is free now, which reservations are current and next, when
 * the next meeting starts, and the state of connected rooms.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;

import org.threeten.bp.ZonedDateTime;

public interface RoomAvailability {

    boolean isRoomAvailableNow();

    ZonedDateTime getNextMeetingDate();

    Reservation getCurrentReservation();

    Reservation getNextReservation();

    boolean hasConnections();

    ReservedSlot getCurrentConnectedReservation();

    int getMinutesLeftForNextMeeting();
}
