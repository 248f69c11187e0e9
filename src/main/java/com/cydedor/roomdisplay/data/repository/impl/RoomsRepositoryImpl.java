/*
 * Adapts the rooms network service to the repository interface: each method turns its arguments
 * into the strings or request bodies the service expects, calls the service, and maps the returned
 * Single down to the payload inside the response wrapper. Date arguments are formatted with a new
 * SimpleDateFormat on each call, and ZonedDateTime arguments with a DateTimeFormatter; both write
 * UTC time to the millisecond. No method subscribes, so the caller chooses the threads and decides
 * when the request runs.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.common.constants.Constants;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.request.room.DisplayCredentialsRequest;
import com.cydedor.roomdisplay.data.network.models.request.room.RoomReservationRequest;
import com.cydedor.roomdisplay.data.network.models.response.auth.TokenResponse;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomWithSettings;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomsSettings;
import com.cydedor.roomdisplay.data.network.models.response.rooms.WeekSchedule;
import com.cydedor.roomdisplay.data.network.services.RoomsService;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Turns RoomsService responses into domain objects, formatting every date as a UTC instant in an
 * ISO-like string ending in 'Z' before it is sent.
 */
public class RoomsRepositoryImpl implements RoomsRepository {
    private RoomsService roomsService;
    private PreferenceHandler preferenceHandler;

    /**
     * Dagger builds the repository through this constructor, and
     * RoomsRepositoryImpl_Factory.newInstance also calls it directly.
     */
    @Inject
    public RoomsRepositoryImpl(RoomsService roomsService,
                               PreferenceHandler preferenceHandler) {
        this.roomsService = roomsService;
        this.preferenceHandler = preferenceHandler;
    }

    /**
     * Makes one settings request and emits only the data field of the response.
     */
    @Override
    public Single<RoomsSettings> getRoomsSettings(boolean loadNew) {
        return roomsService.getRoomsSettings()
                .map(it -> it.getData());
    }

    /**
     * Dates are sent in UTC, so a Date shown as 10:00 in a +02:00 zone is sent as 08:00:00.000Z;
     * sort, page and pageSize are passed through unchanged.
     */
    @Override
    public Single<List<Room>> searchRooms(
            Date start,
            Date end,
            Integer capacity,
            Boolean availableOnly,
            String sort,
            int page,
            int pageSize,
            String locationId
    ) {
        // The 'Z' is literal text, so the formatter's zone is set to UTC. A new instance per call
        // is used because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        // capacity, availableOnly and locationId are accepted but never sent; only the dates, sort
        // and paging reach the service.
        return this.roomsService.getRooms(
                format.format(start),
                format.format(end),
                sort,
                page,
                pageSize)
                .map(it -> it.getData());
    }

    /**
     * As in the SimpleDateFormat calls, the instant is written in UTC: withZone(UTC) converts it
     * first, so 10:00+02:00 is written as 08:00:00.000Z. DateTimeFormatter is immutable, so one
     * shared field works for every call.
     */
    DateTimeFormatter dateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneId.of("UTC"));

    /**
     * Both bounds go through the shared UTC formatter, so start and end may carry different zones
     * and still come out on the same UTC time base.
     */
    @Override
    public Single<List<ConnectedReservation>> getConnectedRoomsOccupation(
            List<String> roomIds,
            ZonedDateTime start,
            ZonedDateTime end
    ) {
        String startString = start.format(dateTimeFormatter);
        String endString = end.format(dateTimeFormatter);

        return this.roomsService.getConnectedRoomsOccupation(
                roomIds, startString, endString
        )
                .map(it -> it.getData());
    }

    /**
     * The response wraps the reservation list in two envelopes, so data is unwrapped twice; page
     * and pageSize select which slice the service returns.
     */
    @Override
    public Single<List<Reservation>> getReservations(Date startDate, Date endDate, int page, int pageSize, List<String> roomIds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return this.roomsService.getReservations(
                format.format(startDate),
                format.format(endDate),
                page,
                pageSize,
                roomIds
                ).map(it -> it.getData())
                .map(it -> it.getData());
    }

    /**
     * includeReservations is forwarded ahead of the date bounds to match the order of the
     * service's parameters, not the order of this method's.
     */
    @Override
    public Single<Room> getRoom(String roomId, Date start, Date end, Boolean includeReservations) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        return this.roomsService.getRoom(
                roomId,
                includeReservations,
                format.format(start),
                format.format(end)
        )
                .map(it -> it.getData());
    }

    /**
     * Aligns both times to the minute before sending. Start has its seconds and nanos cleared and
     * is then passed to DateTimeUtils.roundToNextClosestMinutes with a step of 1. End is only
     * cleared, so an end of 10:30:45 at +02:00 is sent as 08:30:00.000Z.
     */
    @Override
    public Single<Reservation> reserveRoom(
            String roomId,
            ZonedDateTime start,
            ZonedDateTime end,
            Integer persons,
            String memberId
    ) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(ZoneId.of("UTC"));
        String startString = DateTimeUtils.roundToNextClosestMinutes(start.withSecond(0).withNano(0), 1).format(formatter);
        String endString = end.withSecond(0).withNano(0).format(formatter);
        // The current time is read in start's zone and then written in UTC like the bounds, so all
        // three strings share one time base.
        String currentDateTime =
                DateTimeUtils.getNowWithTimezone(start.getZone().getId()).format(formatter);

        RoomReservationRequest request = new RoomReservationRequest();
        request.setFrom(startString);
        request.setTo(endString);
        request.setPersons(persons);
        request.setMemberId(memberId);
        request.setCurrentDateTime(currentDateTime);

        // The response data is a list, and only the first element's data is returned. An empty
        // list makes get(0) throw, and the Single ends with that error.
        return this.roomsService.reserveRoom(roomId, request)
                .map(it -> it.getData())
                .map(it -> it.get(0).getData());
    }

    @Override
    public Single<RoomWithSettings> getRoomWithSettings(String roomId, Date startDate, Date endDate) {
        return Single.just(null);
    }

    /**
     * The request body carries only the app id from Constants, while the room id travels as a
     * separate argument; the result is the token payload.
     */
    @Override
    public Single<TokenResponse> getDisplayCredentials(String roomId) {
        DisplayCredentialsRequest request = new DisplayCredentialsRequest();
        request.setAppId(Constants.APP_ID);
        return this.roomsService.getDisplayCredentials(roomId, request)
                .map(it -> it.getData());
    }

    @Override
    public Single<WeekSchedule> getWeekSchedule(String weekId) {
        // Fetches every week schedule and scans them in order, returning the first one whose id
        // equals weekId. Objects.equals also lets a null id match a null weekId.
        return this.roomsService.getWeekSchedulers()
                .map(it -> {
                    for (WeekSchedule weekSchedule : it.getData()) {
                        if (Objects.equals(weekSchedule.getId(), weekId)) {
                            return weekSchedule;
                        }
                    }
                    return null;
                });
    }
}
