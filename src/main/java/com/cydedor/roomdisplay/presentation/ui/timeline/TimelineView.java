/*
 * Callbacks through which TimelinePresenter pushes a room's time slots and its reservations into
 * the screen. fetchTimeslotsList calls setTimeslots first and the two reservation updates
 * afterwards, each only when its list is non-null.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;

import java.util.List;

public interface TimelineView extends BaseView<TimelinePresenter> {

    void setTimeslots(List<TimelineUnit> timelineUnits, Room room);
    void updateReservations(List<Reservation> reservations);
    void updateConnectedReservations(List<ConnectedReservation> reservations);
}
