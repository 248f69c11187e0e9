/*
 * Envelope holding one Reservation under data; it is also the element type of
 * ReservationListDataResponse's list.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;

public class RoomReservationResponse {
    private Reservation data;

    public Reservation getData() {
        return data;
    }

    public void setData(Reservation data) {
        this.data = data;
    }
}
