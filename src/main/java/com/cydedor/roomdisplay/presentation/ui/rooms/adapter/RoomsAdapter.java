/*
 * Shows RoomViewModel items as list rows built from the item_room layout, starting with an empty
 * list. Each item is handed to its RoomItemViewHolder through convert.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms.adapter;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models.RoomViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class RoomsAdapter extends BaseQuickAdapter<RoomViewModel, RoomItemViewHolder> {

    @Inject
    public RoomsAdapter() {
        super(R.layout.item_room, new ArrayList<RoomViewModel>());
    }

    @Override
    protected void convert(RoomItemViewHolder helper, RoomViewModel item) {
        helper.bind(item);
    }
}
