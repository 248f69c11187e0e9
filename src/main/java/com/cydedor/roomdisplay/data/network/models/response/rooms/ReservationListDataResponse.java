package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.List;

/**
 * Envelope whose data field holds the reservation listings.
 */
public class ReservationListDataResponse {

    private List<ReservationListingResponse> data;

    public List<ReservationListingResponse> getData() {
        return data;
    }

    public void setData(List<ReservationListingResponse> data) {
        this.data = data;
    }
}
