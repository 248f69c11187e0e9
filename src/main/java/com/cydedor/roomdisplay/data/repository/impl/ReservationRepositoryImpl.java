/*
 * Wraps ReservationService calls. Ending a meeting formats the end time into a request body,
 * check-in sends only the id, and unlocking wraps the guest code in a request. The two calls that
 * return a ReservationDataResponse are mapped down to its Reservation.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.data.network.models.request.reservation.EndMeetingRequest;
import com.cydedor.roomdisplay.data.network.models.request.unlock.UnlockRoomRequest;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.reservation.ReservationDataResponse;
import com.cydedor.roomdisplay.data.network.services.ReservationService;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class ReservationRepositoryImpl implements ReservationRepository {

    private ReservationService reservationService;

    @Inject
    public ReservationRepositoryImpl(ReservationService reservationService) {
        this.reservationService = reservationService;
    }

    @Override
    public Single<Reservation> endMeeting(String reservationId, ZonedDateTime endDateTime) {
        EndMeetingRequest request = new EndMeetingRequest();
        // withZone makes the formatter convert the instant to UTC, and that conversion is what
        // makes the literal 'Z' true. Without it, local wall time would be printed with a Z. For
        // example, 14:05 at offset +02:00 is written with the time part 12:05:00.000Z.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"));
        // The formatted end time is sent as the request's current date and time.
        request.setCurrentDateTime(endDateTime.format(formatter));
        // map unwraps the data on success, and an HTTP error surfaces as an error on the Single.
        return reservationService.endMeeting(reservationId, request).map(ReservationDataResponse::getData);
    }

    @Override
    public Single<Reservation> checkInMeeting(String reservationId) {
        return reservationService.checkIn(reservationId).map(ReservationDataResponse::getData);
    }

    @Override
    public Completable unlockRoomWithCode(String reservationId, String code) {
        UnlockRoomRequest unlockRoomRequest = new UnlockRoomRequest();
        // Only the guest code goes in the body; the reservation id goes in the path.
        unlockRoomRequest.setGuestCode(code);
        return reservationService.unlockRoomWithCode(reservationId, unlockRoomRequest);
    }
}
