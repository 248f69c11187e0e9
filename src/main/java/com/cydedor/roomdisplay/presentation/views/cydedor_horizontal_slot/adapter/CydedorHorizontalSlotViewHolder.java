/*
 * Lays out one hour cell on a horizontal timeline. The cell takes a sixth of the list width and
 * shows its time label. A current-time marker appears when the cell's hour matches the clock. The
 * slot area is split into 60/timeunit equal spaces with 1dp dividers between them.
 */
package com.cydedor.roomdisplay.presentation.views.cydedor_horizontal_slot.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.common.utils.DimenUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import org.threeten.bp.ZonedDateTime;

public class CydedorHorizontalSlotViewHolder extends BaseViewHolder {

    private AppCompatTextView textTimeSlot;
    private LinearLayout viewSlots;
    private RelativeLayout viewCurrentTime;

    public CydedorHorizontalSlotViewHolder(View view) {
        super(view);
        textTimeSlot = view.findViewById(R.id.text_timeslot);
        viewSlots = view.findViewById(R.id.view_slots);
        viewCurrentTime = view.findViewById(R.id.view_current_time);
    }

    public void bind(ZonedDateTime zonedDateTime, int timeunit, int rvWidth) {
        try {
            // Six cells fill the list width, so an rvWidth of 1200 gives 200px per cell; a failure
            // here is only logged.
            itemView.getLayoutParams().width = (rvWidth / 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Compares the hour of day only, so a cell for the same hour on another day also shows the
        // marker.
        viewCurrentTime.setVisibility(zonedDateTime.getHour() == ZonedDateTime.now().getHour() ? View.VISIBLE : View.GONE);

        //current time offset
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewCurrentTime.getLayoutParams();
        // Offset is the current minute over 60 of the slot area's width, so minute 30 of 240px
        // gives 120px; the width is 0 before the first layout pass.
        params.leftMargin = ((ZonedDateTime.now().getMinute()) * (viewSlots.getWidth())) / 60;
        viewCurrentTime.setLayoutParams(params);

        textTimeSlot.setText(DateTimeUtils.getDisplayTime(itemView.getContext(), zonedDateTime));
        viewSlots.removeAllViews();
        // A timeunit of 15 gives 4 equal-weight slots and 3 dividers; a timeunit of 0 throws
        // ArithmeticException.
        int count = 60 / timeunit;
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams param =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, 1);
            Space space = new Space(itemView.getContext());
            viewSlots.addView(space, param);
            if (i < count - 1) {
                View view = new View(itemView.getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) DimenUtils.convertDpToPixel(itemView.getContext(), 1), LinearLayout.LayoutParams.MATCH_PARENT);
                view.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white_10));
                viewSlots.addView(view, layoutParams);
            }
        }
    }
}
