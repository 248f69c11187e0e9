/*
 * Adapter that inflates item_reservation rows, starting from an empty list, and hands each item to
 * ReservationItemViewHolder.bind. It passes along one timezone held on the adapter.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReservationsAdapter extends BaseQuickAdapter<Reservation, ReservationItemViewHolder> {

    /**
     * Read on every convert call and dereferenced by bind, so it must be set before any data is
     * displayed.
     */
    private PlatformTimezone platformTimezone;

    @Inject
    public ReservationsAdapter() {
        super(R.layout.item_reservation, new ArrayList<>());
    }

    @Override
    protected void convert(ReservationItemViewHolder helper, Reservation item) {
        helper.bind(item, platformTimezone);
    }

    public PlatformTimezone getPlatformTimezone() {
        return platformTimezone;
    }

    public void setPlatformTimezone(PlatformTimezone platformTimezone) {
        this.platformTimezone = platformTimezone;
    }
}
