/*
 * Holds one hour-long column of the timeline: its start time and the length in minutes of each
 * slot inside it. The slot count and the current-hour check are derived from these two values.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline.models;

import org.threeten.bp.ZonedDateTime;

public class TimelineUnit {

    private static final int DISPLAY_TIME_LENGTH = 60;

    private ZonedDateTime displayTime;
    private int timeUnit;

    public TimelineUnit(ZonedDateTime displayTime, int timeUnit) {
        this.displayTime = displayTime;
        this.timeUnit = timeUnit;
    }

    public int getId() {
        return displayTime.getHour();
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    /**
     * Integer division of 60 minutes by the slot length: 15 gives 4, 7 gives 8, and 0 throws
     * ArithmeticException.
     */
    public int getTimeunitsAmount() {
        return DISPLAY_TIME_LENGTH / timeUnit;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public ZonedDateTime getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(ZonedDateTime displayTime) {
        this.displayTime = displayTime;
    }

    /**
     * Compares only the hour of day, after moving now into the unit's zone.
     */
    public boolean isInCurrentHourRange() {
        ZonedDateTime now = ZonedDateTime.now();
        return now.withZoneSameInstant(displayTime.getZone()).getHour() == displayTime.getHour();
    }

    public static int getDisplayTimeLength() {
        return DISPLAY_TIME_LENGTH;
    }
}
