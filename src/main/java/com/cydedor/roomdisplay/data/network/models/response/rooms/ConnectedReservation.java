/*
 * Holds one room's id together with its list of reserved slots. Gson builds it through
 * ConnectedReservationDeserializer instead of by reflection. Only the slot list can be replaced
 * after construction.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import com.cydedor.roomdisplay.data.network.deserializers.ConnectedReservationDeserializer;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;

@JsonAdapter(ConnectedReservationDeserializer.class)
public class ConnectedReservation {
    private String roomId;
    private List<ReservedSlot> reservedSlots;

    public ConnectedReservation(String roomId, List<ReservedSlot> reservedSlots) {
        this.roomId = roomId;
        this.reservedSlots = reservedSlots;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Stores the given list reference as it is.
     */
    public void setReservedSlots(List<ReservedSlot> reservedSlots) {
        this.reservedSlots = reservedSlots;
    }

    public List<ReservedSlot> getReservedSlots() {
        return reservedSlots;
    }
}
