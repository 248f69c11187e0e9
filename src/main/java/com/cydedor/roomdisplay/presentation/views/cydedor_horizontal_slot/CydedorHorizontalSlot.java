/*
 * Draws a horizontally scrolling day timeline. createSlots turns each time that
 * DateTimeUtils.getDateListWithStep returns for a 60 step into a column, treated as one hour. Each
 * column is split into 60 / timeunit sub-slots by thin dividers. Reservation and
 * connected-reservation blocks are then laid over the columns, and finally an animated
 * current-time bar is placed and scrolled to the centre. All children share one ConstraintLayout,
 * and the columns are added first, so the first child indices are the columns that blocks and the
 * bar are pinned to with ConstraintSet offsets. viewSlotWidth, startDate, timeunit and timezone
 * are shared state set during createSlots and read by that placement, and detaching removes the
 * blocks and clears the fields.
 */
package com.cydedor.roomdisplay.presentation.views.cydedor_horizontal_slot;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.common.utils.DimenUtils;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ReservedSlot;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

public class CydedorHorizontalSlot extends FrameLayout {

    private Context context;
    private ConstraintLayout parentView;
    private HorizontalScrollView parentScroll;
    /**
     * 88 dp in pixels; every block is this height minus 24 dp.
     */
    private int viewSlotHeight;
    /**
     * Pixel width of one hour column, set in setSlotReservations. The bar and the blocks convert
     * minutes to pixels with it, so it is 0 until createSlots reaches that step.
     */
    private int viewSlotWidth;
    /**
     * Id of the last column placed, so the next column's start can be chained to its end.
     */
    private int previousViewId;
    private List<Reservation> todaysReservations;
    private ZonedDateTime startDate, endDate;
    /**
     * Minutes per sub-slot; it must be greater than zero, as 60 is divided by it.
     */
    private int timeunit;
    private PlatformTimezone timezone;
    /**
     * Ids of every block drawn, used on detach to tell blocks apart from columns and the bar. Ids
     * from every createSlots call accumulate here.
     */
    private List<Integer> reservationsListViewId;
    /**
     * The time bar, created once and reused while this field stays non-null.
     */
    private View currentTimeView;
    /**
     * Compared in pixels but applied as dp: a computed width below 10 px becomes 10 dp.
     */
    private final int minimalViableSlotWidth = 10;

    public CydedorHorizontalSlot(@NonNull Context context) {
        super(context);
        todaysReservations = new ArrayList<>();
        reservationsListViewId = new ArrayList<>();
        init(context);
    }

    public CydedorHorizontalSlot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        todaysReservations = new ArrayList<>();
        reservationsListViewId = new ArrayList<>();
        init(context);
    }

    public CydedorHorizontalSlot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        todaysReservations = new ArrayList<>();
        reservationsListViewId = new ArrayList<>();
        init(context);
    }

    /**
     * Inflates the layout into this FrameLayout and looks up the constraint container and the
     * scroll view that every later method uses; the constructors always call it. The else branch
     * only logs.
     */
    private void init(Context context) {
        if (!isAttachedToWindow()) {
            this.context = context;
            //parent view initialization
            LayoutInflater.from(context).inflate(R.layout.view_cydedor_horizontal_slot, this);
            parentView = findViewById(R.id.parent_view);
            parentScroll = findViewById(R.id.parent_scroll);
            parentScroll.setHorizontalScrollBarEnabled(false);
            viewSlotHeight = (int) DimenUtils.convertDpToPixel(context, 88);
        } else {
            Log.d("CydedorHorizontalView", "View has already been attached");
        }
    }

    /**
     * Order matters. Every column must be added before setSlotReservations, which takes the column
     * width from the child count and pins blocks to columns by child index. The bar comes last
     * because its position uses that width. When a bar already exists it is repositioned first
     * with the previous startDate and width, then dropped by removeAllViews below, so a fresh bar
     * is created at the end.
     */
    public void createSlots(ZonedDateTime startDate, ZonedDateTime endDate, int timeunit, List<Reservation> reservations, PlatformTimezone timezone, List<ConnectedReservation> connectedReservations) {
        this.timezone = timezone;
        if (currentTimeView != null) {
            setCurrentTimeBarView();
        }
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeunit = timeunit;
        currentTimeView = null;
        List<ZonedDateTime> zonedDateTimeList = DateTimeUtils.getDateListWithStep(startDate, endDate, 60, false);

        // Clearing all children gives the new columns child indices 0 to n-1, which
        // setSlotViewConstraints and the block placement rely on.
        parentView.removeAllViews();
        for (ZonedDateTime zonedDateTime : zonedDateTimeList) {
            //Inflates slot to view & assigns id
            View itemView = inflate(this.context, R.layout.item_horizontal_slot, null);
            // Generated ids let ConstraintSet address each column separately, since every inflated
            // item carries the same layout ids.
            itemView.setId(View.generateViewId());
            parentView.addView(itemView);
            //Displays data inside slot including subviews
            setSlotViewData(itemView, zonedDateTime, timeunit);
            //Sets up slot view constraints
            setSlotViewConstraints(itemView, zonedDateTimeList.size());
        }
        this.todaysReservations = reservations;
        setSlotReservations(reservations, connectedReservations);
        if (currentTimeView == null) {
            setCurrentTimeBarView();
        }
    }


    /**
     * Places the bar at hour difference × column width + minute × column width / 60 from the
     * parent start. Example: startDate at 08:00, now 10:30, 200 px columns gives 2 × 200 + 30 ×
     * 200 / 60 = 500 px. timezone is read here without a null check, so it must be set.
     */
    private void setCurrentTimeBarView() {
        if (currentTimeView == null) {
            currentTimeView = inflate(context, R.layout.view_bar_current_time, null);
            currentTimeView.setId(View.generateViewId());
            // Elevation 5 draws the bar above the columns and blocks in the same container.
            currentTimeView.setElevation(5f);
            parentView.addView(currentTimeView);
        }

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parentView);
        constraintSet.connect(currentTimeView.getId(), TOP, PARENT_ID, TOP);
        constraintSet.connect(currentTimeView.getId(), BOTTOM, PARENT_ID, BOTTOM);
        // Both the hour and the minute come from the platform timezone, and each hour is one
        // column wide.
        int currentTimeHourDiff = ZonedDateTime.now(ZoneId.of(timezone.getIana())).getHour() - startDate.getHour();
        int viewCurrentTimeXPositionInView = (currentTimeHourDiff * viewSlotWidth) + ((ZonedDateTime.now(ZoneId.of(timezone.getIana())).getMinute() * viewSlotWidth) / 60);
        constraintSet.connect(currentTimeView.getId(), START, PARENT_ID, START, viewCurrentTimeXPositionInView);

        // ChangeBounds animates the bar from its old constrained position to the new one over 500
        // ms, with a slight overshoot.
        Transition transition = new ChangeBounds();
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        transition.setDuration(500);
        TransitionManager.beginDelayedTransition(parentView, transition);
        constraintSet.applyTo(parentView);

        // Delayed by the same 500 ms as the transition, so getX() reads the settled position.
        // Subtracting half the width centres the bar on screen. The scroll view is kept here, as
        // detaching clears the field before this runs.
        HorizontalScrollView scroll = parentScroll;
        scroll.postDelayed(() -> {
            // If the bar field is null by then, it falls back to hour difference × one sixth of
            // the view width, ignoring minutes.
            scroll.smoothScrollTo(currentTimeView == null ? ((currentTimeHourDiff * (getWidth() / 6))) - (getWidth() / 2) : ((int) currentTimeView.getX() - (getWidth() / 2)), 0);
        }, 500);
    }

    /**
     * Example: timeunit 15 adds four equal-weight spaces with three 1 dp dividers between them,
     * none after the last. A timeunit above 60 gives zero sub-slots.
     */
    private void setSlotViewData(View itemView, ZonedDateTime zonedDateTime, int minutesInSlot) {
        AppCompatTextView textTimeSlot = itemView.findViewById(R.id.text_timeslot);
        LinearLayout viewSlots = itemView.findViewById(R.id.view_slots);
        textTimeSlot.setText(DateTimeUtils.getDisplayTime(itemView.getContext(), zonedDateTime));
        // Removes earlier sub-slot children so the row is rebuilt from scratch.
        viewSlots.removeAllViews();
        int minutesInHour = 60;
        for (int i = 0; i < minutesInHour / minutesInSlot; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            Space space = new Space(itemView.getContext());
            viewSlots.addView(space, lp);
            if (i < (minutesInHour / minutesInSlot) - 1) {
                View view = new View(itemView.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) DimenUtils.convertDpToPixel(itemView.getContext(), 1), ViewGroup.LayoutParams.MATCH_PARENT);
                view.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white_10));
                viewSlots.addView(view, params);
            }

        }
    }

    /**
     * Columns share the full view width when there are fewer than six; otherwise each is one sixth
     * and the rest scroll. Example: 1200 px wide, 3 columns gives 400 px each, and 10 columns give
     * 200 px each. The width comes from getWidth(), so it is 0 before this view has been laid out.
     */
    private void setSlotViewConstraints(View view, int size) {
        int screenWidthConstraint;
        if (size < 6) {
            screenWidthConstraint = getWidth() / size;
        } else {
            screenWidthConstraint = getWidth() / 6;
        }
        view.getLayoutParams().width = screenWidthConstraint;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parentView);
        constraintSet.connect(view.getId(), TOP, PARENT_ID, TOP);
        constraintSet.connect(view.getId(), BOTTOM, PARENT_ID, BOTTOM);

        // A child count of 1 means this is the first column after removeAllViews, so it anchors to
        // the parent; later columns chain to previousViewId.
        if (parentView.getChildCount() == 1) {
            constraintSet.connect(view.getId(), START, PARENT_ID, START);
        } else {
            constraintSet.connect(view.getId(), START, previousViewId, END);
        }
        constraintSet.applyTo(parentView);
        previousViewId = view.getId();
    }

    /**
     * Draws each reservation that overlaps the timeline, then does the same for the reserved slots
     * of connected reservations, skipping a null list and null or empty slot lists.
     */
    private void setSlotReservations(List<Reservation> todaysReservations, List<ConnectedReservation> connectedReservations) {
        // Block widths use the same column width as the columns themselves, which are all the
        // children so far: the width shared by fewer than six, else one sixth.
        int columns = parentView.getChildCount();
        this.viewSlotWidth = columns > 0 && columns < 6 ? getWidth() / columns : getWidth() / 6;
        for (Reservation reservation : todaysReservations) {
            // Skips reservations that end before the timeline starts or start after its last
            // hour; they have no column.
            if (startDate.isAfter(reservation.getEnd()) || !reservation.getStart().isBefore(endDate)) {
                continue;
            }
            drawReservedSlot(reservation);
        }
        if (connectedReservations != null) {
            for (ConnectedReservation connectedReservation : connectedReservations) {
                if (connectedReservation.getReservedSlots() != null && !connectedReservation.getReservedSlots().isEmpty()) {
                    for (ReservedSlot reservedSlot : connectedReservation.getReservedSlots()) {
                        if (startDate.isAfter(reservedSlot.getTo()) || !reservedSlot.getFrom().isBefore(endDate)) {
                            continue;
                        }
                        drawReservedSlot(reservedSlot);
                    }
                }
            }
        }
    }

    /**
     * The block is added to the container before the ConstraintSet is cloned, because constraints
     * apply only to children present in the clone. Its id is recorded so onDetachedFromWindow can
     * remove it. The click listener only logs the reservation.
     */
    private void drawReservedSlot(Reservation reservation) {
        View reservationView = inflate(this.context, R.layout.item_cydedor_slot_reservation, null);
        reservationView.setOnClickListener(view -> {
            Log.d("TAG", reservation.toString());
        });
        reservationView.setId(View.generateViewId());
        reservationsListViewId.add(reservationView.getId());
        parentView.addView(reservationView);
        setReservationSlotData(reservationView, reservation);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parentView);

        // Blocks are anchored only at the bottom, 12 dp up, and get their height below; nothing
        // pins their top.
        constraintSet.connect(reservationView.getId(), BOTTOM, PARENT_ID, BOTTOM, (int) DimenUtils.convertDpToPixel(this.context, 12));
        // A missing timezone falls back to the device zone here, whereas the text setters read it
        // directly.
        ZoneId zoneId = this.timezone == null ? ZoneId.systemDefault() : ZoneId.of(this.timezone.getIana());
        // A start before the timeline is drawn from the timeline's start.
        ZonedDateTime reservationDateConverted = (reservation.getStart().isBefore(startDate) ? startDate : reservation.getStart()).withZoneSameInstant(zoneId);
        // Column index is the hour difference in the platform zone.
        int reservationViewIndex = reservationDateConverted.getHour() - startDate.getHour();
        int smallSlotUnitInHour = 60 / this.timeunit;
        // Start offset = 12 dp + minute × units × (width / units) / 60, with units = 60 /
        // timeunit. Example: timeunit 15 gives 4 units, and 200 px gives 50 px per unit, so minute
        // 30 gives 30 × 4 × 50 / 60 = 100 px. width / units rounds down first, so 210 px gives 52
        // per unit and 104 px rather than 105.
        constraintSet.connect(reservationView.getId(), START, parentView.getChildAt(reservationViewIndex).getId(), START, (int) DimenUtils.convertDpToPixel(this.context, 12) + ((((reservationDateConverted.getMinute() * smallSlotUnitInHour) * (viewSlotWidth / smallSlotUnitInHour)) / 60)));
        constraintSet.applyTo(parentView);

        reservationView.getLayoutParams().height = viewSlotHeight - (int) DimenUtils.convertDpToPixel(this.context, 24);
        // Width is proportional to the shown duration minus 24 dp of padding. Example: 90 minutes
        // at 200 px per hour gives 300 px minus 24 dp.
        int viewWidth = ((int) ChronoUnit.MINUTES.between(reservationDateConverted, reservation.getEnd()) * viewSlotWidth) / 60 - (int) DimenUtils.convertDpToPixel(this.context, 24);
        // Widths below the minimum are replaced by the minimal width. This includes negative
        // widths, which come from spans shorter than the 24 dp padding.
        reservationView.getLayoutParams().width = viewWidth < minimalViableSlotWidth ? (int) DimenUtils.convertDpToPixel(this.context, minimalViableSlotWidth) : viewWidth;
    }

    /**
     * Same placement as the Reservation overload, using from and to, with a connected-slot layout
     * and no click listener.
     */
    private void drawReservedSlot(ReservedSlot reservation) {
        View reservationView = inflate(this.context, R.layout.item_cydedor_connected_slot_reservation, null);
        reservationView.setId(View.generateViewId());
        reservationsListViewId.add(reservationView.getId());
        parentView.addView(reservationView);
        setReservationSlotData(reservationView, reservation);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parentView);

        constraintSet.connect(reservationView.getId(), BOTTOM, PARENT_ID, BOTTOM, (int) DimenUtils.convertDpToPixel(this.context, 12));
        ZoneId zoneId = this.timezone == null ? ZoneId.systemDefault() : ZoneId.of(this.timezone.getIana());
        ZonedDateTime reservationDateConverted = (reservation.getFrom().isBefore(startDate) ? startDate : reservation.getFrom()).withZoneSameInstant(zoneId);
        // Same column-index rule as above.
        int reservationViewIndex = reservationDateConverted.getHour() - startDate.getHour();
        int smallSlotUnitInHour = 60 / this.timeunit;
        constraintSet.connect(reservationView.getId(), START, parentView.getChildAt(reservationViewIndex).getId(), START, (int) DimenUtils.convertDpToPixel(this.context, 12) + ((((reservationDateConverted.getMinute() * smallSlotUnitInHour) * (viewSlotWidth / smallSlotUnitInHour)) / 60)));
        constraintSet.applyTo(parentView);

        reservationView.getLayoutParams().height = viewSlotHeight - (int) DimenUtils.convertDpToPixel(this.context, 24);
        int viewWidth = ((int) ChronoUnit.MINUTES.between(reservationDateConverted, reservation.getTo()) * viewSlotWidth) / 60 - (int) DimenUtils.convertDpToPixel(this.context, 24);
        reservationView.getLayoutParams().width = viewWidth < minimalViableSlotWidth ? (int) DimenUtils.convertDpToPixel(this.context, minimalViableSlotWidth) : viewWidth;
    }

    /**
     * Three display cases. Private reservations hide the avatar and show a generic label with the
     * time range. Others whose getReservationDuration exceeds 30 show the avatar, title and time
     * range. The rest hide all three, so only the block shows. Times are converted with the
     * platform timezone.
     */
    private void setReservationSlotData(View view, Reservation data) {
        CardView cardImg = view.findViewById(R.id.card_img);
        AppCompatImageView imgUser = view.findViewById(R.id.img_reservation);
        AppCompatTextView textReservationName = view.findViewById(R.id.text_reservation);
        AppCompatTextView textReservationTime = view.findViewById(R.id.text_reservation_time);
        if (data.isPrivate()) {
            cardImg.setVisibility(View.GONE);
            textReservationName.setText(this.context.getString(R.string.private_meeting));
            textReservationTime.setText(DateTimeUtils.getDisplayTime(this.context, data.getStartWithTimezone(timezone.getIana())) + " - " + DateTimeUtils.getDisplayTime(this.context, data.getEndWithTimezone(timezone.getIana())));


        } else if (data.getReservationDuration() > 30) {
            cardImg.setVisibility(View.VISIBLE);
            textReservationName.setVisibility(View.VISIBLE);
            textReservationTime.setVisibility(View.VISIBLE);
            if (!data.getOrganizers().isEmpty()) {
                // Only the first organizer's medium avatar is loaded, and only when the organizer
                // list is non-empty.
                Glide.with(imgUser).load(data.getOrganizers().get(0).getAvatar().getMedium()).into(imgUser);
            }
            if (data.isPrivate()) {
                textReservationName.setVisibility(View.GONE);
            } else {
                textReservationName.setText(data.getTitle());
            }
            textReservationTime.setText(DateTimeUtils.getDisplayTime(this.context, data.getStartWithTimezone(timezone.getIana())) + " - " + DateTimeUtils.getDisplayTime(this.context, data.getEndWithTimezone(timezone.getIana())));

        } else {
            cardImg.setVisibility(View.GONE);
            textReservationName.setVisibility(View.GONE);
            textReservationTime.setVisibility(View.GONE);
        }
    }

    /**
     * Connected slots never show an organizer. Long ones show the reserved label and time range;
     * short ones hide both.
     */
    private void setReservationSlotData(View view, ReservedSlot data) {
        CardView cardImg = view.findViewById(R.id.card_img);
        AppCompatTextView textReservationName = view.findViewById(R.id.text_reservation);
        AppCompatTextView textReservationTime = view.findViewById(R.id.text_reservation_time);
        if (data.getReservationDuration() > 30) {
            textReservationName.setVisibility(View.VISIBLE);
            textReservationTime.setVisibility(View.VISIBLE);
            textReservationName.setText(view.getContext().getText(R.string.reserved));
            textReservationTime.setText(DateTimeUtils.getDisplayTime(this.context, data.getStartWithTimezone(timezone.getIana())) + " - " + DateTimeUtils.getDisplayTime(this.context, data.getEndWithTimezone(timezone.getIana())));
        } else {
            textReservationName.setVisibility(View.GONE);
            textReservationTime.setVisibility(View.GONE);
        }

    }

    /**
     * Blocks are removed before the fields are cleared, because removal needs parentView and the
     * id list. init runs only from the constructors, so createSlots must not be called after
     * detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        removeReservationsViews();
        clearResources();
        super.onDetachedFromWindow();
    }


    private void clearResources() {
        this.context = null;
        this.parentView = null;
        this.parentScroll = null;
        this.viewSlotHeight = 0;
        this.viewSlotWidth = 0;
        this.previousViewId = 0;
        this.todaysReservations = null;
        this.startDate = null;
        this.endDate = null;
        this.timeunit = 0;
        this.timezone = null;
        this.reservationsListViewId = null;
        this.currentTimeView = null;
    }

    /**
     * Only children whose id was recorded for a block are removed; the columns and the time bar
     * stay.
     */
    private void removeReservationsViews() {
        // Runs from the last child down, so a removal never shifts a child that is still to check.
        for (int i = parentView.getChildCount() - 1; i >= 0; i--) {
            View view = parentView.getChildAt(i);
            if (reservationsListViewId.contains(view.getId())) {
                parentView.removeView(view);
            }
        }
    }
}
