/*
 * Screen that lists rooms in a four-column grid and lets the user pick one and confirm it.
 * onCreate wires the grid, then hands the extra code to RoomsListPresenter, which loads rooms and
 * calls back through RoomsListView to show them, redraw selection, report errors or move on. Grid
 * taps report only positions to the presenter. The sign-in button asks it to register the selected
 * room under this device's id.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.utils.DeviceUtils;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.RoomsAdapter;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models.RoomViewModel;
import com.cydedor.roomdisplay.presentation.views.ToolbarActivity;
import com.cydedor.roomdisplay.presentation.views.recycler_view.item_decorators.GridSpaceItemDecorator;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import javax.inject.Inject;

public class RoomsListActivity extends ToolbarActivity<RoomsListPresenter> implements RoomsListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_rooms)
    RecyclerView rvRooms;
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.btn_sign_in)
    CircularProgressButton btnSignIn;

    @Inject
    RemoteLogger remoteLogger;
    @Inject
    RoomsAdapter roomsAdapter;

    /**
     * newIntent stores the code under this key and onCreate reads it back, so both must use the
     * same key.
     */
    private static String EXTRA_CODE = "EXTRA_CODE";

    /**
     * Starting the screen through this intent guarantees the code extra is set; otherwise
     * getStringExtra yields null and presentView receives it.
     */
    public static Intent newIntent(Context context, String code) {
        Intent intent = new Intent(context, RoomsListActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        return intent;
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and click listener are attached before the presenter starts loading, so
        // loaded rooms have somewhere to go.
        initUI();
        getPresenter().presentView(getIntent().getStringExtra(EXTRA_CODE));
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_room_list;
    }

    private void initUI() {
        setRoomsRecyclerView();
    }

    private void setRoomsRecyclerView() {
        rvRooms.setLayoutManager(new GridLayoutManager(this, 4));
        rvRooms.setAdapter(roomsAdapter);
        rvRooms.addItemDecoration(GridSpaceItemDecorator.SPACE20(this));
        // Only the adapter position is forwarded. The presenter indexes its own room list with it,
        // so the adapter data and that list must stay in the same order.
        roomsAdapter.setOnItemClickListener((adapter, view, position) -> getPresenter().onRoomSelected(position));
    }

    @Override
    public void showError(String errorMessage) {
        showSimpleAlert(errorMessage);
        btnSignIn.revertAnimation();
        remoteLogger.sendDebugMessage("ERROR FROM API", errorMessage);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onChooseRoomStarted() {
        btnSignIn.startAnimation();
    }

    @Override
    public void showAccessForbiddenError() {
        showSimpleAlert(getString(R.string.no_permission_to_configure_room_display));
        btnSignIn.revertAnimation();
    }

    @Override
    public void showRooms(List<RoomViewModel> rooms) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);

        roomsAdapter.setNewData(rooms);
    }

    @Override
    public void showSelectedRoom(int previousPosition, int selectedRoomPosition) {
        roomsAdapter.notifyItemChanged(previousPosition);
        roomsAdapter.notifyItemChanged(selectedRoomPosition);
    }

    @Override
    public void showErrorSelectRoom() {
        showSimpleAlert(getString(R.string.choose_room_first));
    }

    @Override
    public void showOnRoomSelected() {
        // Opens the main screen with a cross-fade, then returns the button to idle in case the
        // user comes back.
        startActivity(MainActivity.newIntent(this));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        btnSignIn.revertAnimation();
    }

    @OnClick(R.id.btn_sign_in)
    public void onViewClicked() {
        getPresenter().onRoomSelected(DeviceUtils.getDeviceId(this));
    }
}
