/*
 * Contract for ending a reservation, checking into it, or unlocking its room. The first two emit
 * the updated reservation, while unlocking only completes.
 */
package com.cydedor.roomdisplay.data.repository;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.threeten.bp.ZonedDateTime;

public interface ReservationRepository {

    Single<Reservation> endMeeting(String reservationId, ZonedDateTime endDateTime);

    Single<Reservation> checkInMeeting(String reservationId);

    Completable unlockRoomWithCode(String id, String code);
}
