/*
 * Stateless helpers for showing dates and times and for minute-based time arithmetic. They build
 * relative and ordinal labels, 12- or 24-hour times, a 15-minute tolerance window, rounding up to
 * a minute grid and stepped time lists. Day checks use the device's default zone, while the window
 * and now helpers take an explicit zone id.
 */
package com.cydedor.roomdisplay.common.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.cydedor.roomdisplay.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateTimeUtils {
    private static final Duration APPROXIMATE_TIMERANGE = Duration.ofMinutes(15);

    /**
     * Default zone's offset from UTC in seconds at this instant, so daylight saving is included;
     * UTC+2 gives 7200000 ms, hence 7200.
     */
    public static int getOffsetFromUTC() {
        long milliDiff = TimeZone.getDefault().getOffset(new Date().getTime());

        return (int) milliDiff / 1000;
    }

    /**
     * Checks today, tomorrow, then yesterday; any other date falls back to month and year only, so
     * the day is not shown.
     */
    public static String getRelativeDateString(Context context, LocalDateTime dateTime) {
        if (isToday(dateTime))
            return context.getString(R.string.today);

        if (isTomorrow(dateTime))
            return context.getString(R.string.tomorrow);

        if (isYesterday(dateTime))
            return context.getString(R.string.yesterday);


        return dateTime.format(DateTimeFormatter.ofPattern("MMMM yyyy"));
    }

    /**
     * dateFormat is a String.format template whose %s gets the suffix before becoming a pattern,
     * so the placeholder belongs in single quotes: "d'%s' MMMM" on the 2nd becomes "d'nd' MMMM".
     */
    public static String getOrdinalDateFormatted(LocalDateTime dateTime, String dateFormat) {

        String dayOrdinal = getDayOrdinalSuffix(dateTime);
        return dateTime.format(DateTimeFormatter.ofPattern(String.format(Locale.ENGLISH, dateFormat, dayOrdinal)));
    }

    public static String getDayOrdinalSuffix(LocalDateTime dt) {
        int day = dt.getDayOfMonth();
        // 11, 12 and 13 end in 1 to 3 but still take th.
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static boolean isToday(LocalDateTime dateTime) {

        LocalDate today = LocalDate.now();
        LocalDate localDate = dateTime.toLocalDate();

        return today.compareTo(localDate) == 0;
    }

    public static boolean isTomorrow(LocalDateTime dateTime) {

        LocalDate tomorrow = LocalDate.now().plusDays(1);
        LocalDate localDate = dateTime.toLocalDate();

        return tomorrow.compareTo(localDate) == 0;
    }

    public static boolean isYesterday(LocalDateTime dateTime) {

        LocalDate yesterday = LocalDate.now().minusDays(1);
        LocalDate localDate = dateTime.toLocalDate();

        return yesterday.compareTo(localDate) == 0;
    }

    /**
     * True when now, in the given zone, lies from start minus 15 minutes to end plus 15 minutes,
     * edges included; for 10:00 to 11:00, 9:50 passes and 11:16 does not.
     */
    public static boolean isApproximate(LocalDateTime start, LocalDateTime end, String timeZoneId) {

        LocalDateTime now = LocalDateTime.now(ZoneId.of(timeZoneId));

        LocalDateTime smartStart = start.minus(APPROXIMATE_TIMERANGE);
        LocalDateTime smartEnd = end.plus(APPROXIMATE_TIMERANGE);

        return !(now.isBefore(smartStart) || now.isAfter(smartEnd));

    }

    /**
     * Picks the date nearest target in absolute milliseconds; on a tie the first wins, and an
     * empty list throws.
     */
    public static ZonedDateTime getClosestDate(ZonedDateTime target, List<ZonedDateTime> dates) {
        return Collections.min(dates, (o1, o2) -> Long.compare(Math.abs(o1.toInstant().toEpochMilli() - target.toInstant().toEpochMilli()),
                Math.abs(o2.toInstant().toEpochMilli() - target.toInstant().toEpochMilli())));
    }

    public static ZonedDateTime roundToNextClosestMinutes(ZonedDateTime zonedDateTime, int minutes) {

        // Always moves forward: 10:07 with 15 adds 8 to reach 10:15, but 10:15 adds a full 15 to
        // reach 10:30; seconds are kept.
        return zonedDateTime.
                plusMinutes(minutes - (zonedDateTime.getMinute() % minutes));

    }

    /**
     * Adds step minutes until reaching or passing endDate, so 10:00 to 10:20 by 15 gives 10:00,
     * 10:15, 10:30; step must be positive for the loop to end.
     */
    public static ArrayList<ZonedDateTime> getDateListWithStep(ZonedDateTime startDate, ZonedDateTime endDate, int step, boolean includeLastIncrement) {
        ArrayList<ZonedDateTime> dateList = new ArrayList<>();
        dateList.add(startDate);
        while (startDate.compareTo(endDate) < 0) {
            startDate = startDate.plusMinutes(step);
            dateList.add(startDate);
        }
        // Drops the final point even when it lands exactly on endDate.
        if (!includeLastIncrement)
            dateList.remove(dateList.size() - 1);
        return dateList;
    }


    public static String getDisplayTime(Context context, ZonedDateTime dateTime) {

        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a");

        // Without a context the device setting cannot be read, so the 12-hour pattern applies.
        if (context == null)
            return dateTime.format(dateTimeFormatter);

        if (DateFormat.is24HourFormat(context))
            dateTimeFormatter = DateTimeFormatter.ofPattern("H:mm");

        return dateTime.format(dateTimeFormatter);
    }

    public static ZonedDateTime getNowWithTimezone(String zoneId) {
        return ZonedDateTime.now(ZoneId.of(zoneId));
    }

    /**
     * Packs year*10000 + month*100 + day so results compare in date order; a negative part is left
     * out, so month 3, day 5 with year -1 gives 305.
     */
    public static int getDateComparisonInt(int year, int month, int day) {

        int comparison = 0;

        if (year > -1) {
            comparison += year * 10_000;
        }
        if (month > -1) {
            comparison += month * 100;
        }
        if (day > -1) {
            comparison += day;
        }
        return comparison;
    }
}
