package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.List;

/**
 * Envelope whose data field holds the rooms.
 */
public class RoomListResponse {

    /**
     * Set only by deserialization; the class has no constructor or setter that assigns it.
     */
    private List<Room> data;

    public List<Room> getData() {
        return data;
    }
}
