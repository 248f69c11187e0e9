/*
 * Range of calendar days kept as "yyyy-MM-dd" text and turned into zoned times on request. The
 * start is midnight at the beginning of startDate. The end is midnight after endDate, so the end
 * is exclusive and the range covers all of endDate. The strings are parsed on every call, so a
 * malformed value fails only when a getter runs.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * A span of calendar days, "yyyy-MM-dd" from the start of startDate to the end of endDate, read in
 * the zone the caller gives.
 */
public class DateRange implements Parcelable {

    private String startDate;
    private String endDate;

    public static final Parcelable.Creator<DateRange> CREATOR = new Parcelable.Creator<DateRange>() {
        public DateRange createFromParcel(Parcel in) {
            return new DateRange(in);
        }

        public DateRange[] newArray(int size) {
            return new DateRange[size];
        }
    };

    protected DateRange(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
    }

    public ZonedDateTime getStartDate(ZoneId zoneId) {
        // atStartOfDay follows the zone's rules, so on a day whose midnight is skipped by a
        // daylight-saving change it returns the first valid time of that day.
        return LocalDate.parse(startDate).atStartOfDay(zoneId);
    }

    public ZonedDateTime getEndDate(ZoneId zoneId) {
        // When endDate equals startDate, this returns the following midnight, so the range spans
        // one whole day.
        return LocalDate.parse(endDate).plusDays(1).atStartOfDay(zoneId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(endDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
