/*
 * Maps ZonedDateTime items onto slot cells. convert passes each item, the stored time unit and the
 * list width to the holder's bind, so both setters must run before binding or those fields stay
 * zero.
 */
package com.cydedor.roomdisplay.presentation.views.cydedor_horizontal_slot.adapter;

import com.cydedor.roomdisplay.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.threeten.bp.ZonedDateTime;

public class CydedorHorizontalSlotAdapter extends BaseQuickAdapter<ZonedDateTime, CydedorHorizontalSlotViewHolder> {

    private int timeunit;
    private int rvWidth;

    public void setTimeunit(int timeunit) {
        this.timeunit = timeunit;
    }

    public void setRvWidth(int rvWidth) {
        this.rvWidth = rvWidth;
    }

    public CydedorHorizontalSlotAdapter() {
        super(R.layout.item_horizontal_slot, null);
    }

    @Override
    protected void convert(CydedorHorizontalSlotViewHolder helper, ZonedDateTime item) {
        helper.bind(item, timeunit, rvWidth);
    }
}
