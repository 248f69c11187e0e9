/*
 * Callbacks that DrawerPresenter uses to push today's filtered reservations into the drawer
 * screen.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import java.util.List;

public interface DrawerView extends BaseView<DrawerPresenter> {
    void showRoomReservations(List<Reservation> reservations);

    /**
     * Called only after showRoomReservations, with an empty list.
     */
    void showNoUpcomingReservations();
}
