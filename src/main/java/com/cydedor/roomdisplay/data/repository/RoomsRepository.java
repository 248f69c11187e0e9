/*
 * Contract for room and reservation data: searching and fetching rooms over a time window,
 * reserving, listing reservations, display credentials, settings, week schedules and
 * connected-room occupation. Room and reservation queries take java.util.Date, while reserving and
 * occupation take zoned times. Every result arrives as a Single.
 */
package com.cydedor.roomdisplay.data.repository;

import com.cydedor.roomdisplay.data.network.models.response.auth.TokenResponse;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomWithSettings;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomsSettings;
import com.cydedor.roomdisplay.data.network.models.response.rooms.WeekSchedule;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public interface RoomsRepository {

    /**
     * Takes capacity, availability and location filters that the rooms GET in RoomsService has no
     * query parameters for.
     */
    Single<List<Room>> searchRooms(Date from, Date to, Integer capacity, Boolean availableOnly, String sort, int page, int number, String locationId);

    Single<Room> getRoom(String roomId, Date from, Date to, Boolean includeReservations);

    /**
     * Yields the room and its settings combined in one RoomWithSettings for the same time window.
     */
    Single<RoomWithSettings> getRoomWithSettings(String roomId, Date from, Date to);

    /**
     * Times are zoned; the head count and the member are passed alongside them.
     */
    Single<Reservation> reserveRoom(String id, ZonedDateTime startDateTime, ZonedDateTime endDateTime, Integer persons, String memberId);

    Single<List<Reservation>> getReservations(Date from, Date to, int page, int number, List<String> roomIds);

    Single<TokenResponse> getDisplayCredentials(String roomId);

    /**
     * forceUpdate is a primitive, so every caller must pass an explicit choice.
     */
    Single<RoomsSettings> getRoomsSettings(boolean forceUpdate);

    Single<WeekSchedule> getWeekSchedule(String id);

    /**
     * Takes zoned start and end times, unlike the Date-based room queries above.
     */
    Single<List<ConnectedReservation>> getConnectedRoomsOccupation(List<String> roomIds, ZonedDateTime startDateTime, ZonedDateTime endDateTime);
}
