/*
 * Declares the Retrofit endpoints that act on one reservation, named by a path segment: ending it,
 * checking in, and unlocking its room with a guest code.
 */
package com.cydedor.roomdisplay.data.network.services;

import com.cydedor.roomdisplay.data.network.models.request.reservation.EndMeetingRequest;
import com.cydedor.roomdisplay.data.network.models.request.unlock.UnlockRoomRequest;
import com.cydedor.roomdisplay.data.network.models.response.reservation.ReservationDataResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReservationService {

    @POST("booking/reservations/{reservationId}/end")
    Single<ReservationDataResponse> endMeeting(@Path("reservationId") String id, @Body EndMeetingRequest data);

    /**
     * Check-in sends no body, so the reservation id in the path is its only input.
     */
    @POST("booking/reservations/{reservationId}/checkin")
    Single<ReservationDataResponse> checkIn(@Path("reservationId") String id);

    /**
     * Completes with no payload, so the caller learns only whether the request succeeded or
     * failed.
     */
    @POST("booking/reservations/guests/{reservationId}/unlock-room")
    Completable unlockRoomWithCode(@Path("reservationId") String id, @Body UnlockRoomRequest data);

}
