/*
 * Envelope whose data field holds a list of wrappers, each carrying one Reservation in its own
 * data field.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.List;

public class ReservationListDataResponse {

    private List<RoomReservationResponse> data;

    public List<RoomReservationResponse> getData() {
        return data;
    }

    public void setData(List<RoomReservationResponse> data) {
        this.data = data;
    }
}
