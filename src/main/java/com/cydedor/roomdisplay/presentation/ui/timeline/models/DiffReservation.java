/*
 * Common view of a timed booking: a diff id plus start and end instants.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline.models;

import org.threeten.bp.ZonedDateTime;

public interface DiffReservation {

    int getDiffId();

    ZonedDateTime getStartTime();

    ZonedDateTime getEndTime();

}
