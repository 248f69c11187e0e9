package com.cydedor.roomdisplay.data.network.models.response.rooms;

/**
 * Envelope whose data field holds the room settings.
 */
public class RoomsSettingsResponse {

    private RoomsSettings data;

    public RoomsSettings getRoomsSettingsDataResponse() {
        return data;
    }

    public void setRoomsSettingsDataResponse(RoomsSettings data) {
        this.data = data;
    }
}
