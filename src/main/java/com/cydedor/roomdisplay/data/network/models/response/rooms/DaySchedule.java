/*
 * One weekday's opening hours, passable as a Parcelable. The open flag is written as a 1 or 0
 * byte. The ints are read and written in the same order.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opening hours of one weekday; dayOfWeek runs from 1 (Monday) to 7 (Sunday). An hour of 24 means
 * the end of the day.
 */
public class DaySchedule implements Parcelable {

    private int dayOfWeek;
    private boolean isOpen;
    private int hourOpen;
    private int minuteOpen;
    private int hourClose;
    private int minuteClose;

    public static final Parcelable.Creator<DaySchedule> CREATOR = new Parcelable.Creator<DaySchedule>() {
        public DaySchedule createFromParcel(Parcel in) {
            return new DaySchedule(in);
        }

        public DaySchedule[] newArray(int size) {
            return new DaySchedule[size];
        }
    };

    protected DaySchedule(Parcel in) {
        dayOfWeek = in.readInt();
        // Any non-zero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        isOpen = in.readByte() != 0;
        hourOpen = in.readInt();
        minuteOpen = in.readInt();
        hourClose = in.readInt();
        minuteClose = in.readInt();
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public int getHourOpen() {
        return hourOpen;
    }

    public int getMinuteOpen() {
        return minuteOpen;
    }

    public int getHourClose() {
        return hourClose;
    }

    public int getMinuteClose() {
        return minuteClose;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: day, open flag, opening hour and
        // minute, then closing hour and minute.
        dest.writeInt(dayOfWeek);
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeInt(hourOpen);
        dest.writeInt(minuteOpen);
        dest.writeInt(hourClose);
        dest.writeInt(minuteClose);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
