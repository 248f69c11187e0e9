/*
 * Envelope carrying one RoomsSettings object under a data field.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

public class RoomsSettingsResponse {

    private RoomsSettings data;

    public RoomsSettings getData() {
        return data;
    }

    public void setData(RoomsSettings data) {
        this.data = data;
    }
}
