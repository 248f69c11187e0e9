/*
 * Declares the Retrofit endpoints for rooms: listing and fetching rooms, reserving one, listing
 * reservations, fetching display credentials, room settings, week schedules and the occupation of
 * connected rooms. Time ranges travel as from/to query strings, so callers must format them before
 * the call. Most responses arrive wrapped in a response object that the repository layer unwraps.
 */
package com.cydedor.roomdisplay.data.network.services;

import com.cydedor.roomdisplay.data.network.models.request.room.DisplayCredentialsRequest;
import com.cydedor.roomdisplay.data.network.models.request.room.RoomReservationRequest;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.BaseItemsResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.BaseResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservationDataResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ReservationListDataResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomDisplayCredentialsDataResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomListResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomsSettingsResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.WeekScheduleResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RoomsService {

    /**
     * page and number are primitive ints, so they can't be null and are sent on every request.
     */
    @GET("booking/rooms")
    Single<RoomListResponse> getRooms(@Query("from") String from, @Query("to") String to, @Query("sort") String sort, @Query("page") int page, @Query("number") int number);

    /**
     * encoded = true inserts the room id into the path without URL-encoding, so an id with
     * reserved characters must already be encoded. includeReservations is a boxed Boolean, and
     * Retrofit leaves a null query value out of the URL.
     */
    @GET("booking/rooms/{id}")
    Single<RoomResponse> getRoom(@Path(value = "id", encoded = true) String roomId, @Query("includeReservations") Boolean includeReservations, @Query("from") String roomDataFrom, @Query("to") String roomDataTo);


    /**
     * Declares a JSON content type with v=1.1; the connected-occupation call below declares the
     * same one.
     */
    @Headers({"Content-Type: application/json;v=1.1"})
    @POST("booking/rooms/{id}/reserve")
    Single<ReservationListDataResponse> reserveRoom(@Path(value = "id", encoded = true) String roomId, @Body RoomReservationRequest data);

    @GET("booking/reservations")
    Single<BaseResponse<BaseItemsResponse<Reservation>>> getReservations(@Query("from") String from, @Query("to") String to, @Query("page") int page,
                                                                         @Query("number") int number, @Query("rooms") List<String> roomIds);


    /**
     * Although it is named like a getter, this is a POST carrying a DisplayCredentialsRequest
     * body. The room id goes into the path unencoded, as in the calls above.
     */
    @POST("booking/rooms/{room_id}/displayCredentials")
    Single<RoomDisplayCredentialsDataResponse> getDisplayCredentials(@Path(value = "room_id", encoded = true) String roomId, @Body DisplayCredentialsRequest data);

    @GET("booking/rooms/settings")
    Single<RoomsSettingsResponse> getRoomsSettings();

    /**
     * Takes no arguments, so the request carries no schedule id.
     */
    @GET("weekschedules")
    Single<WeekScheduleResponse> getWeekSchedulers();

    /**
     * The ids are sent as repeated roomIds parameters. This GET still declares the versioned
     * content type header.
     */
    @Headers({"Content-Type: application/json;v=1.1"})
    @GET("booking/reservations/connected")
    Single<ConnectedReservationDataResponse> getConnectedRoomsOccupation(@Query("roomIds") List<String> ids, @Query("from") String from, @Query("to") String to);
}
