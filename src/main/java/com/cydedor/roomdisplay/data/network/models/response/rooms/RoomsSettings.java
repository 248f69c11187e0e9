/*
 * Holds a room's opening and closing times as hour and minute, its person limit, its remaining
 * credits and three display or booking flags. Each field is set by the constructor and can be
 * changed by a setter. The two time helpers turn a stored hour and minute into today's instant in
 * a given time zone, and they treat hour 24 as a day boundary.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class RoomsSettings {

    /**
     * Hours are read as 0 to 24 by the helpers below. 24 needs special handling because
     * ZonedDateTime.withHour accepts only 0 to 23.
     */
    private int openingHour;
    private int openingMinute;
    private int closingHour;
    private int closingMinute;
    private int maxPersons;
    private double creditsLeft;
    private boolean showOverviewFirst;
    private boolean bookingHoursEnabled;
    private boolean enablePrivateMeetings;

    /**
     * Stores the arguments as given, with no range checks. An hour above 24 or a minute above 59
     * only fails later, inside the time helpers.
     */
    public RoomsSettings(int openingHour, int openingMinute, int closingHour, int closingMinute, int maxPersons, double creditsLeft, boolean showOverviewFirst, boolean bookingHoursEnabled, boolean enablePrivateMeetings) {
        this.openingHour = openingHour;
        this.openingMinute = openingMinute;
        this.closingHour = closingHour;
        this.closingMinute = closingMinute;
        this.maxPersons = maxPersons;
        this.creditsLeft = creditsLeft;
        this.showOverviewFirst = showOverviewFirst;
        this.bookingHoursEnabled = bookingHoursEnabled;
        this.enablePrivateMeetings = enablePrivateMeetings;
    }

    public int getOpeningHour() {
        return openingHour;
    }

    public void setOpeningHour(int openingHour) {
        this.openingHour = openingHour;
    }

    public int getOpeningMinute() {
        return openingMinute;
    }

    public void setOpeningMinute(int openingMinute) {
        this.openingMinute = openingMinute;
    }

    public int getClosingHour() {
        return closingHour;
    }

    public void setClosingHour(int closingHour) {
        this.closingHour = closingHour;
    }

    public int getClosingMinute() {
        return closingMinute;
    }

    public void setClosingMinute(int closingMinute) {
        this.closingMinute = closingMinute;
    }

    public int getMaxPersons() {
        return maxPersons;
    }

    public void setMaxPersons(int maxPersons) {
        this.maxPersons = maxPersons;
    }

    public double getCreditsLeft() {
        return creditsLeft;
    }

    public void setCreditsLeft(double creditsLeft) {
        this.creditsLeft = creditsLeft;
    }

    public boolean isShowOverviewFirst() {
        return showOverviewFirst;
    }

    public void setShowOverviewFirst(boolean showOverviewFirst) {
        this.showOverviewFirst = showOverviewFirst;
    }

    public boolean isBookingHoursEnabled() {
        return bookingHoursEnabled;
    }

    public void setBookingHoursEnabled(boolean bookingHoursEnabled) {
        this.bookingHoursEnabled = bookingHoursEnabled;
    }

    public boolean isEnablePrivateMeetings() {
        return enablePrivateMeetings;
    }

    public void setEnablePrivateMeetings(boolean enablePrivateMeetings) {
        this.enablePrivateMeetings = enablePrivateMeetings;
    }

    @Override
    public String toString() {
        return "RoomsSettings{" +
                "openingHour=" + openingHour +
                ", openingMinute=" + openingMinute +
                ", closingHour=" + closingHour +
                ", closingMinute=" + closingMinute +
                ", maxPersons=" + maxPersons +
                ", creditsLeft=" + creditsLeft +
                ", showOverviewFirst=" + showOverviewFirst +
                ", bookingHoursEnabled=" + bookingHoursEnabled +
                ", enablePrivateMeetings=" + enablePrivateMeetings +
                '}';
    }

    /**
     * Takes the current date-time in the zone, then sets the hour and minute. An opening hour of
     * 24 becomes midnight at the start of today, and openingMinute is then ignored. For example,
     * opening at 8:30 with zone Europe/Berlin gives today's date at 08:30:00 there. ZoneId.of
     * throws for an unknown zone id.
     */
    public ZonedDateTime getOpeningDateTimeWithTimezone(final String timezone) {
        return ZonedDateTime.now(ZoneId.of(timezone))
                .withHour(openingHour == 24 ? 0 : openingHour)
                .withMinute(openingHour == 24 ? 0 : openingMinute)
                .withSecond(0);
    }

    /**
     * Works like the opening helper. A closing hour of 24 becomes 23:59:59 today, so the result
     * stays on the same date. Any other hour keeps closingMinute with zero seconds; for example,
     * 18:15 gives 18:15:00.
     */
    public ZonedDateTime getClosingDateTimeWithTimezone(final String timezone) {
        return ZonedDateTime.now(ZoneId.of(timezone))
                .withHour(closingHour == 24 ? 23 : closingHour)
                .withMinute(closingHour == 24 ? 59 : closingMinute)
                .withSecond(closingHour == 24 ? 59 : 0);
    }
}
