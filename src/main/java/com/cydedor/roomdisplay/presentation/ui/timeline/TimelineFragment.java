/*
 * Shows a room's day as a horizontal list of time slots, with reservations drawn over them by a
 * ReservationItemDecoration. setupView builds the list and its decoration, then reads the room
 * from the arguments and asks the presenter for slots. The presenter answers through setTimeslots,
 * updateReservations and updateConnectedReservations, which fill the adapter and pass the
 * timezone, slots and reservations to the decoration. configureAdapter must run before those
 * callbacks, or the decoration is still null and its updates are skipped. The slot covering the
 * current hour is scrolled to the middle of the list.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.BaseFragment;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;
import com.cydedor.roomdisplay.presentation.ui.timeline.recycler.TimelineAdapter;
import com.cydedor.roomdisplay.presentation.ui.timeline.recycler.decoration.ReservationItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class TimelineFragment extends BaseFragment<TimelinePresenter> implements TimelineView {

    @BindView(R.id.rv_timeline)
    RecyclerView rvTimeline;
    @Inject
    public TimelineAdapter timelineAdapter;
    /**
     * Key under which newInstance stores the room and setupView reads it back.
     */
    private final static String ARG_ROOM = "ARG_ROOM_TIMELINE";
    /**
     * Created in configureAdapter and null until then, which is why every update method checks it
     * first.
     */
    private ReservationItemDecoration reservationItemDecoration;

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    /**
     * The presenter builds the slots and calls back into setTimeslots, but only while this view is
     * attached to it.
     */
    public void updateTimeslots(Room room){
        getPresenter().fetchTimeslotsList(room);
    }

    @Override
    public void setTimeslots(List<TimelineUnit> timelineUnits, Room room) {
        timelineAdapter.populateTimelines(timelineUnits);
        // Each slot in the current hour range starts its own scroll, so if several match, the
        // scroll requested last decides where the list ends up.
        for (int i = 0; i <= timelineUnits.size() - 1; i++) {
            if (timelineUnits.get(i).isInCurrentHourRange() && rvTimeline.getLayoutManager() != null) {
                scrollToCenter(i);
            }
        }

        // The decoration gets the room's timezone and the slot list only after the adapter holds
        // the same slots.
        if (reservationItemDecoration != null) {
            reservationItemDecoration.setTimezone(room.getTimeZone());
            reservationItemDecoration.setTimelineUnitList(timelineUnits);
        }
    }

    @Override
    public void showError(int errorResId) {
    }

    /**
     * Centres the row at targetPosition. If that row has no view yet, the list first jumps to it
     * and then retries through post, after layout has created the view. Example: a list 1000 px
     * wide has its centre at 500; a row 400 px wide whose left edge sits 700 px from the list's
     * left edge has its centre at 900, so the list scrolls by 400 and the row moves left into the
     * middle.
     */
    private void scrollToCenter(final int targetPosition) {
        if (rvTimeline == null || rvTimeline.getLayoutManager() == null) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) rvTimeline.getLayoutManager();
        View targetView = layoutManager.findViewByPosition(targetPosition);

        if (targetView == null) {
            rvTimeline.scrollToPosition(targetPosition);
            rvTimeline.post(() -> scrollToCenter(targetPosition));
            return;
        }

        int recyclerViewCenterX = rvTimeline.getWidth() / 2;
        int[] location = new int[2];
        int[] listLocation = new int[2];
        // The row's screen x less the list's screen x places the row in the list's own
        // coordinates, where half the list's width is its centre.
        targetView.getLocationOnScreen(location);
        rvTimeline.getLocationOnScreen(listLocation);
        int targetCenterX = location[0] - listLocation[0] + targetView.getWidth() / 2;
        int distanceToCenter = targetCenterX - recyclerViewCenterX;
        rvTimeline.smoothScrollBy(distanceToCenter, 0);
    }

    @Override
    public void updateReservations(List<Reservation> reservations) {
        if (reservationItemDecoration != null){
            reservationItemDecoration.updateReservations(reservations);
        }
    }

    @Override
    public void updateConnectedReservations(List<ConnectedReservation> reservations) {
        if (reservationItemDecoration != null){
            reservationItemDecoration.updateConnectedReservations(reservations);
        }
    }

    /**
     * The room travels in the arguments bundle as a Parcelable, so setupView can read it back even
     * when the fragment is recreated from its arguments.
     */
    public static TimelineFragment newInstance(Room room){
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ROOM,room);
        TimelineFragment fragment = new TimelineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        super.setupView(savedInstanceState);
        configureAdapter();
        // With no arguments or no room in them, no slots are requested and the list stays empty.
        if (getArguments()!=null){
            Room room = getArguments().getParcelable(ARG_ROOM);
            if (room!=null){
                updateTimeslots(room);
            }
        }
    }

    private void configureAdapter(){
        // Horizontal and not reversed, so the slots run left to right in the order the presenter
        // gives them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTimeline.setLayoutManager(linearLayoutManager);
        rvTimeline.setAdapter(timelineAdapter);
        rvTimeline.setDrawingCacheEnabled(true);
        rvTimeline.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        // Up to 24 rows that leave the screen are kept bound, the list's size is fixed, and item
        // animations are turned off, so changes to rows appear at once.
        rvTimeline.setItemViewCacheSize(24);
        rvTimeline.setHasFixedSize(true);
        rvTimeline.setItemAnimator(null);
        // The width passed to the decoration is 200 dp in pixels; at density 2.0 that is 400 px.
        float density = requireContext().getResources().getDisplayMetrics().density;
        int width = (int) (200 * density);
        reservationItemDecoration = new ReservationItemDecoration(width, requireContext(), rvTimeline);
        rvTimeline.addItemDecoration(reservationItemDecoration);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_timeline;
    }
}
