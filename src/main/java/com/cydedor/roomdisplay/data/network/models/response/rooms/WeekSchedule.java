/*
 * Holds a schedule id and its per-day entries, is rebuilt from a Parcel, and picks the entry for
 * the current day by matching ISO weekday numbers.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * A named set of opening hours, one DaySchedule per weekday.
 */
public class WeekSchedule implements Parcelable {

    private String id;
    private List<DaySchedule> days;

    public static final Parcelable.Creator<WeekSchedule> CREATOR = new Parcelable.Creator<WeekSchedule>() {
        public WeekSchedule createFromParcel(Parcel in) {
            return new WeekSchedule(in);
        }

        public WeekSchedule[] newArray(int size) {
            return new WeekSchedule[size];
        }
    };

    /**
     * Reads the id and then the days, the same order writeToParcel writes them in; swapping either
     * side would misread the parcel.
     */
    protected WeekSchedule(Parcel in) {
        id = in.readString();
        days = in.createTypedArrayList(DaySchedule.CREATOR);
    }

    public String getId() {
        return id;
    }

    /**
     * Today's schedule on the device's calendar, or null when the week has no entry for today.
     */
    public DaySchedule getCurrentDaySchedule() {
        if (days == null) {
            return null;
        }
        // Monday is 1 and Sunday is 7. On a Wednesday, today is 3, and only an entry whose
        // getDayOfWeek returns 3 matches; if several match, the first in the list wins.
        int today = LocalDate.now().getDayOfWeek().getValue();
        for (DaySchedule day : days) {
            if (day.getDayOfWeek() == today) {
                return day;
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeTypedList(days);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
