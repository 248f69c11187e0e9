/*
 * Shifts java.util.Date values by minutes or days and finds the start of a day, using a Calendar
 * in the device's default zone. Each method copies the date into a new Calendar, so the Date
 * passed in is left unchanged.
 */
package com.cydedor.roomdisplay.common.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * java.util.Date arithmetic on the device's calendar.
 */
public class DateUtils {

    public static Date addMinutestoDate(Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries over into larger fields, so 23:50 plus 20 minutes gives 00:10 of
        // the next day. Negative values go back in time.
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    public static Date addDayToDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding days keeps the wall-clock time, so across a daylight-saving change the result can
        // be 23 or 25 hours away.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Midnight at the start of the date's day.
     */
    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
