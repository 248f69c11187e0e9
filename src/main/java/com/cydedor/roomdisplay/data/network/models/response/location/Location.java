/*
 * A location's id and name, passable between components as a Parcelable. CREATOR rebuilds it
 * through the protected Parcel constructor.
 */
package com.cydedor.roomdisplay.data.network.models.response.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The location a room belongs to, carried inside the room's parcel.
 */
public class Location implements Parcelable {

    private String id;
    private String name;

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    protected Location(Parcel in) {
        // id is read before name, the same order writeToParcel uses. Swapping one side would swap
        // the two values.
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "Location{id='" + id + "', name='" + name + "'}";
    }
}
