/*
 * Filters a Room's reservations down to those starting today that have not yet ended and are
 * neither ended nor cancelled, then pushes the result to the DrawerView.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawerPresenter extends BasePresenter<DrawerView> {
    /**
     * This list is reused across calls and emptied at the start of each presentView.
     */
    private List<Reservation> todaysReservations = new ArrayList<>();

    @Inject
    public DrawerPresenter() {
    }

    public void presentView(Room room) {
        todaysReservations.clear();

        // A room without a time zone is evaluated in UTC.
        String timezone = room.getTimeZone() == null ?
                "Etc/UTC" : room.getTimeZone().getIana();

        // With a null reservation list, neither view callback runs, so the drawer keeps whatever
        // it showed before.
        if (room.getReservations() != null) {
            // Keep today's reservations that have not ended and are not cancelled
            for (Reservation reservation : room.getReservations()) {
                if (DateTimeUtils.isToday(reservation.getStartWithTimezone(timezone).toLocalDateTime())) {
                    // The comparison uses >= 0, so a reservation whose end equals the current time
                    // is still kept.
                    if (reservation.getEndWithTimezone(timezone).compareTo(DateTimeUtils.getNowWithTimezone(timezone)) >= 0) {
                        if (!reservation.isEnded() && !reservation.isCancelled())
                            todaysReservations.add(reservation);
                    }
                }
            }

            getView().showRoomReservations(todaysReservations);

            // The list is always shown first, and an empty result then hides it in favour of the
            // "no upcoming" text.
            if (todaysReservations.isEmpty()) {
                getView().showNoUpcomingReservations();
            }
        }
    }
}
