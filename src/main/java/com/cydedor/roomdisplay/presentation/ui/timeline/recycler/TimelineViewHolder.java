/*
 * Draws one hour column: its time label, evenly weighted slot spaces split by thin dividers, and a
 * current-time marker. bind fills the label and slots, then starts a main-thread runnable. While
 * the unit is the current hour, that runnable moves the marker to the present minute, and it
 * reposts itself every 60 seconds. The adapter calls detach to stop this loop and attach to
 * restart it; a null timelineUnit marks the loop as stopped.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline.recycler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.common.utils.DimenUtils;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;

import org.threeten.bp.ZonedDateTime;

public class TimelineViewHolder extends RecyclerView.ViewHolder {

    private final AppCompatTextView textTimeSlot;
    private final LinearLayout viewSlots;
    private final RelativeLayout viewCurrentTime;
    private final FrameLayout viewParentContainer;
    private final Handler timelineHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while the minute loop runs; the runnable reads it on each tick.
     */
    private TimelineUnit timelineUnit;

    private final Runnable timelineRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops early once detach has cleared the unit.
            if (timelineUnit == null) return;
            if (!timelineUnit.isInCurrentHourRange()) {
                viewCurrentTime.setVisibility(View.GONE);
            } else {
                viewCurrentTime.setVisibility(View.VISIBLE);
                // Posted to the container's queue so the offset reads its measured width later
                // rather than during this tick.
                viewParentContainer.post(() -> {
                    viewCurrentTime.setTranslationX(getMinutesPixelOffset(ZonedDateTime.now().getMinute()));
                    if (viewParentContainer != null && viewParentContainer.getParent() != null) {
                        viewParentContainer.getParent().requestLayout();
                    }
                });
            }
            // Removing first keeps at most one pending tick on this handler, even when run is
            // called directly.
            timelineHandler.removeCallbacks(this);
            timelineHandler.postDelayed(this, 60000);
        }
    };

    public TimelineViewHolder(View itemView) {
        super(itemView);
        this.textTimeSlot = itemView.findViewById(R.id.text_timeslot);
        this.viewSlots = itemView.findViewById(R.id.view_slots);
        this.viewCurrentTime = itemView.findViewById(R.id.view_current_time);
        this.viewParentContainer = itemView.findViewById(R.id.view_parent_container);
    }

    public void bind(TimelineUnit timelineUnit) {
        textTimeSlot.setText(DateTimeUtils.getDisplayTime(itemView.getContext(), timelineUnit.getDisplayTime()));
        createSlotDividers(timelineUnit);
        displayCurrentTimeline(timelineUnit);
    }

    private void createSlotDividers(TimelineUnit timelineUnit) {
        // The holder is reused across units, so old slots are cleared before rebuilding.
        viewSlots.removeAllViews();
        for (int i = 0; i < timelineUnit.getTimeunitsAmount(); i++) {
            LinearLayout.LayoutParams slotViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1
            );
            Space slotView = new Space(itemView.getContext());
            viewSlots.addView(slotView, slotViewParams);
            // Dividers go only between slots: a 15-minute unit gives 4 spaces and 3 one-dp
            // dividers.
            if (i < timelineUnit.getTimeunitsAmount() - 1) {
                View dividerView = new View(viewSlots.getContext());
                LinearLayout.LayoutParams dividerViewParams = new LinearLayout.LayoutParams(
                        (int) DimenUtils.convertDpToPixel(viewSlots.getContext(),1),
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                dividerView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white_10));
                viewSlots.addView(dividerView, dividerViewParams);
            }
        }
    }

    private void displayCurrentTimeline(TimelineUnit unit) {
        timelineUnit = unit;
        // Drops any pending tick, then runs one now; that run reposts itself.
        timelineHandler.removeCallbacks(timelineRunnable);
        timelineRunnable.run();
    }

    /**
     * Restarts the tick with the unit only when detach() has stopped it.
     */
    void attach(TimelineUnit unit) {
        if (timelineUnit == null) {
            displayCurrentTimeline(unit);
        }
    }

    void detach() {
        // Clears every callback and message queued on this handler.
        timelineHandler.removeCallbacksAndMessages(null);
        timelineUnit = null;
    }

    private int getMinutesPixelOffset(int minute) {
        // Minute times width over 60, rounded: at 300 px wide, minute 20 sits at 100 px.
        return Math.round(minute * ((float) viewParentContainer.getMeasuredWidth() / TimelineUnit.getDisplayTimeLength()));
    }
}
