/*
 * Pairs a Room with its RoomsSettings and lets the pair pass between Android components as a
 * Parcelable. Only the room takes part in parceling, through writeToParcel and the Parcel
 * constructor.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomWithSettings implements Parcelable {
    public RoomWithSettings() {
    }

    public RoomWithSettings(Room room, RoomsSettings settings) {
        this.room = room;
        this.settings = settings;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; passing Room's class loader lets
     * readParcelable find the Room class.
     */
    protected RoomWithSettings(Parcel in) {
        this.room = in.readParcelable(Room.class.getClassLoader());
    }

    private Room room;
    private RoomsSettings settings;

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public RoomsSettings getSettings() {
        return settings;
    }

    public void setSettings(RoomsSettings settings) {
        this.settings = settings;
    }

    public static final Creator<RoomWithSettings> CREATOR = new Creator<RoomWithSettings>() {
        @Override
        public RoomWithSettings createFromParcel(Parcel in) {
            return new RoomWithSettings(in);
        }

        @Override
        public RoomWithSettings[] newArray(int size) {
            return new RoomWithSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only room is written, so any field added here must be read back in the same order by the
        // Parcel constructor.
        dest.writeParcelable(this.room, flags);
    }

}
