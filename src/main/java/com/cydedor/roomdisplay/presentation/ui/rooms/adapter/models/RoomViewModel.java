package com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models;

import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;

/**
 * A room in the list with whether it is the chosen one.
 */
public class RoomViewModel {

    private final Room room;
    /**
     * Not final, so the list can move the selection without rebuilding the model; the room never
     * changes.
     */
    private boolean selected;

    public RoomViewModel(Room room, boolean selected) {
        this.room = room;
        this.selected = selected;
    }

    public Room getRoom() {
        return room;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
