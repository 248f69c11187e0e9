/*
 * A reserved span with from and to times that the timeline handles as a DiffReservation.
 * getStartTime and getEndTime return the same times as getFrom and getTo.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import com.cydedor.roomdisplay.presentation.ui.timeline.models.DiffReservation;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * A span during which a connected room is taken; the timeline draws it like a reservation.
 */
public class ReservedSlot implements DiffReservation {

    private ZonedDateTime from;
    private ZonedDateTime to;

    public ReservedSlot(ZonedDateTime from, ZonedDateTime to) {
        this.from = from;
        this.to = to;
    }

    public ZonedDateTime getFrom() {
        return from;
    }

    public ZonedDateTime getTo() {
        return to;
    }

    public ZonedDateTime getStartWithTimezone(String zoneString) {
        // ZoneId.of throws for an unknown id. The instant stays the same and only the local clock
        // time changes.
        return from.withZoneSameInstant(ZoneId.of(zoneString));
    }

    public ZonedDateTime getEndWithTimezone(String zoneString) {
        return to.withZoneSameInstant(ZoneId.of(zoneString));
    }

    /**
     * Whole minutes from start to end, truncated.
     */
    public long getReservationDuration() {
        // For example, 09:00 to 10:29:59 gives 89. An end before the start gives a negative count.
        return ChronoUnit.MINUTES.between(from, to);
    }

    @Override
    public int getDiffId() {
        // Slots with equal times get equal ids. The zone is part of each hash, so the same span in
        // two zones gives different ids, and different slots can still share an id by chance.
        return from.hashCode() * 31 + to.hashCode();
    }

    @Override
    public ZonedDateTime getStartTime() {
        return from;
    }

    @Override
    public ZonedDateTime getEndTime() {
        return to;
    }
}
