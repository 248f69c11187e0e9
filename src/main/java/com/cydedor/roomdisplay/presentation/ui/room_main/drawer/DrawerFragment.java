/*
 * Shows a room's reservations for the rest of today in a drawer panel, and clears the stored
 * session when the logout button is clicked. newInstance puts the Room into the argument bundle,
 * and setupView reads it back, connects the RecyclerView to the injected adapter, then hands the
 * room to the presenter. The presenter filters the reservations and calls back
 * showRoomReservations, followed by showNoUpcomingReservations when none qualify. setReservations
 * runs the same presentation again for a newer Room after the fragment is already showing.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.BaseFragment;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter.ReservationsAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawerFragment extends BaseFragment<DrawerPresenter> implements DrawerView {

    private static final String ARG_ROOM = "ARG_ROOM";
    @Inject
    ReservationsAdapter reservationsAdapter;
    @BindView(R.id.rv_reservations)
    RecyclerView rvReservations;
    @BindView(R.id.text_reservations)
    AppCompatTextView textReservations;
    @BindView(R.id.text_version)
    AppCompatTextView textVersion;
    @BindView(R.id.btn_logout)
    AppCompatButton btnLogout;

    private Room room;

    /**
     * The Room travels as a Parcelable under ARG_ROOM so that initExtras can read it back with the
     * same key when setupView runs.
     */
    public static DrawerFragment newInstance(Room room) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ROOM, room);
        DrawerFragment fragment = new DrawerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupView(@Nullable Bundle state) {
        super.setupView(state);
        // initExtras must run before presentView, because presentView reads the room. initUI must
        // attach the adapter before the presenter pushes data into it.
        initExtras();
        initUI();
        getPresenter().presentView(room);
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_drawer;
    }

    @Override
    public void showRoomReservations(List<Reservation> reservations) {
        // The room's time zone goes to the adapter before the data, so the new rows are formatted
        // for that zone.
        reservationsAdapter.setPlatformTimezone(room.getTimeZone());
        rvReservations.setVisibility(View.VISIBLE);
        // On an empty list the adapter receives a fresh ArrayList rather than the list passed in.
        if (reservations.isEmpty()) {
            reservationsAdapter.setNewData(new ArrayList<>());
        } else {
            reservationsAdapter.setNewData(reservations);
        }
        textReservations.setText(getString(R.string.reservations));
    }

    @Override
    public void showError(int message) {

    }

    @Override
    public void showNoUpcomingReservations() {
        // The presenter calls this right after showRoomReservations, so hiding the list here
        // overrides the VISIBLE set there.
        rvReservations.setVisibility(View.GONE);
        textReservations.setText(getString(R.string.no_upcoming_reservations));
    }

    /**
     * Replaces the stored room so that the time zone later read in showRoomReservations belongs to
     * this room.
     */
    public void setReservations(Room room) {
        this.room = room;
        getPresenter().presentView(room);
    }

    private void initExtras() {
        room = getArguments().getParcelable(ARG_ROOM);
    }

    private void initUI() {
        // The logout button starts hidden, so its click handler only fires once some other code
        // makes it visible.
        btnLogout.setVisibility(View.GONE);
        rvReservations.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReservations.setHasFixedSize(true);
        rvReservations.setAdapter(reservationsAdapter);

        textVersion.setText(getString(R.string.version_n, "1.5.3"));
    }

    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        // Storing null under each of the four keys drops the current room, both tokens and the
        // platform id before the sign-in screen opens.
        getPreferences().rememberObject(PreferenceKeys.CURRENT_ROOM, null);
        getPreferences().rememberObject(PreferenceKeys.AUTH_TOKEN, null);
        getPreferences().rememberObject(PreferenceKeys.REFRESH_TOKEN, null);
        getPreferences().rememberObject(PreferenceKeys.CURRENT_PLATFORM_ID, null);

        startActivity(SignInActivity.getNewIntent(getContext()));
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
