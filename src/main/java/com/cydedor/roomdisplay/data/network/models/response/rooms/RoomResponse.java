package com.cydedor.roomdisplay.data.network.models.response.rooms;

/**
 * Envelope whose data field holds one room.
 */
public class RoomResponse {

    /**
     * Set only by deserialization; nothing else in the class assigns it.
     */
    private Room data;

    public Room getData() {
        return data;
    }
}
