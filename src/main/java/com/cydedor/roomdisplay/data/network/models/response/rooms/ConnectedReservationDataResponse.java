/*
 * Envelope whose data field holds the list of connected reservations for the rooms.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.List;

public class ConnectedReservationDataResponse {

    private List<ConnectedReservation> data;

    public List<ConnectedReservation> getData() {
        return data;
    }

    public void setData(List<ConnectedReservation> data) {
        this.data = data;
    }
}
