/*
 * Shows one room on the display and turns the presenter's callbacks into visible state. onCreate
 * reads the Room from the intent and adds the drawer and timeline fragments. It then hands the
 * room, device id and package name to the presenter, which answers through the RoomMainView
 * methods below. The state methods set isAvailable and send an LED colour, and showNextMeeting
 * reads that flag, so a state call has to come before it in the same update. While the screen is
 * started, push broadcasts refresh the room or sign out. When it is stopped without finishing, a
 * BackgroundService is started, and onStart later sends it ACTION_FINISH.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.constants.Constants;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.common.receiver.RoomUpdatedReceiver;
import com.cydedor.roomdisplay.common.utils.DeviceUtils;
import com.cydedor.roomdisplay.data.network.models.enums.ColorsHex;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ReservedSlot;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;
import com.cydedor.roomdisplay.presentation.base.BaseActivity;
import com.cydedor.roomdisplay.presentation.base.services.BackgroundService;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodeBottomSheetFragment;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerFragment;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelineFragment;
import com.google.android.material.card.MaterialCardView;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

/**
 * The screen the display shows all day: the room's state, its current and next meeting, the
 * timeline and the drawer of today's reservations, with booking, ending, check-in and unlock.
 */
public class RoomMainActivity extends BaseActivity<RoomMainPresenter> implements RoomMainView,
        RoomUpdatedReceiver.RoomUpdateReceiverCallback, PinCodeBottomSheetFragment.OnUnlockListener {

    /**
     * Key under which getNewIntent stores the Room and onCreate reads it back.
     */
    private static final String EXTRA_ROOM = "EXTRA_ROOM";

    View viewLeftBar;
    AppCompatImageView imgRoom;
    AppCompatTextView textRoomName;
    AppCompatTextView textNextMeetingTime;
    AppCompatTextView textNextMeetingName;
    DrawerLayout drawer;
    LinearLayout viewBottom;
    AppCompatTextView textAvailability;
    LinearLayout viewBookTimes;
    AppCompatButton btnBookTime1;
    AppCompatButton btnBookTime2;
    AppCompatButton btnBookTime3;
    AppCompatButton btnBookTime4;
    View viewGradient;
    CardView cardBookTimes;
    CardView cardCheckIn;
    FrameLayout fragmentDrawer;
    MaterialCardView cardEndMeeting;
    AppCompatTextView textLoading;
    LinearLayout viewLoading;
    AppCompatTextView textAvailabilityDot;
    LinearLayout viewAvailability;
    AppCompatButton btnBookNow;
    AppCompatImageView imgCheckmark;
    ProgressBar progressBar;
    AppCompatTextView textCheckIn;
    RelativeLayout view;
    RelativeLayout viewContent;
    AppCompatTextView textCheckInWindow;
    RelativeLayout viewNoConnection;
    FrameLayout containerSlots;
    AppCompatTextView tvReservationError;
    ConstraintLayout clLostConnection;
    AppCompatImageView btnLostConnection;
    ProgressBar pbLostConnection;
    AppCompatImageView overFlowContainer;
    CardView cardUnlock;

    @Inject
    RemoteLogger remoteLogger;

    /**
     * Receives the FCM_NOTIFICATION broadcasts and calls onRoomUpdated on this activity; it is
     * registered only between onStart and onStop.
     */
    private final RoomUpdatedReceiver roomUpdatedReceiver = new RoomUpdatedReceiver(this);
    private DrawerFragment drawerFragment;
    private TimelineFragment timelineFragment;
    /**
     * True only after showRoomAvailable and false after any other state call; showNextMeeting
     * rewrites the label only while it is true.
     */
    private boolean isAvailable;
    /**
     * Set in onStop when the activity is stopped without finishing, and cleared in onStart, which
     * then sends ACTION_FINISH to the BackgroundService started meanwhile.
     */
    private boolean isInBackground;

    /**
     * The Room goes in as a Parcelable extra, so it must survive parceling, as DataLayerTest
     * checks for its minimum length and check-in.
     */
    public static Intent getNewIntent(Context context, Room room) {
        Intent intent = new Intent(context, RoomMainActivity.class);
        intent.putExtra(EXTRA_ROOM, room);
        return intent;
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_room_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Room room = getIntent().getParcelableExtra(EXTRA_ROOM);
        // Book now asks for one unit, the same as the first of the four booking buttons.
        btnBookNow.setOnClickListener(v -> getPresenter().bookRoom(1));
        // The retry button shows its spinner and asks the presenter to reconnect;
        // showRefreshContainer hides the spinner again whenever the container is shown.
        btnLostConnection.setOnClickListener(v -> {
            pbLostConnection.setVisibility(View.VISIBLE);
            getPresenter().onConnectionEstabilished();
        });
        drawerFragment = DrawerFragment.newInstance(room);
        timelineFragment = TimelineFragment.newInstance(room);
        // commitNow adds both fragments at once rather than later, so drawerFragment and
        // timelineFragment are attached before the presenter gets the room and can forward data to
        // them.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_drawer, drawerFragment)
                .replace(R.id.container_slots, timelineFragment)
                .commitNow();
        getPresenter().presentView(room, DeviceUtils.getDeviceId(this), getPackageName());
    }

    /**
     * Runs once the hosted fragments are created, since the room's data goes straight to them.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // getActiveNetworkInfo returns null when there is no active network, which is treated like
        // a disconnected one: the retry container is shown instead of connecting.
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            getPresenter().onConnectionEstabilished();
        } else {
            showRefreshContainer();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Push broadcasts are handled only while the screen is started; onStop unregisters the
        // receiver.
        registerReceiver(roomUpdatedReceiver, new IntentFilter(Constants.IntentFilters.FCM_NOTIFICATION));
        // The flag is cleared before ACTION_FINISH is sent, so this runs once per return from the
        // background.
        if (isInBackground) {
            isInBackground = false;
            startService(new Intent(this, BackgroundService.class).setAction(BackgroundService.ACTION_FINISH));
        }
    }

    @Override
    protected void onStop() {
        unregisterReceiver(roomUpdatedReceiver);
        // When the screen is finishing, as after showSignOut, no background service is started and
        // isInBackground stays false.
        if (!isFinishing()) {
            isInBackground = true;
            ContextCompat.startForegroundService(this, new Intent(this, BackgroundService.class).setAction(BackgroundService.ACTION_START));
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter's refreshing is turned off before the activity is torn down.
        getPresenter().disableUIRefreshing();
        super.onDestroy();
    }

    // region Clicks

    public void onViewClicked(View clicked) {
        // Maps each of the four booking buttons to its multiplier. showBookingTimes labels button
        // n with n times the time unit, so with a 15-minute unit the third button reads 45 minutes
        // and calls bookRoom(3). Any other id is ignored.
        int id = clicked.getId();
        if (id == R.id.btn_book_time_1) {
            getPresenter().bookRoom(1);
        } else if (id == R.id.btn_book_time_2) {
            getPresenter().bookRoom(2);
        } else if (id == R.id.btn_book_time_3) {
            getPresenter().bookRoom(3);
        } else if (id == R.id.btn_book_time_4) {
            getPresenter().bookRoom(4);
        }
    }

    /**
     * Opens the drawer holding the reservations fragment.
     */
    public void onViewClicked() {
        drawer.openDrawer(fragmentDrawer);
    }

    public void onCheckInClicked() {
        getPresenter().onCheckIn();
    }

    public void onCardClicked() {
        getPresenter().endMeeting();
    }

    /**
     * The PIN sheet gets the presenter's approximate reservations and, on success, calls back
     * onUnlocked through OnUnlockListener.
     */
    public void onUnlockClicked() {
        PinCodeBottomSheetFragment.newInstance(getPresenter().getApproximateReservations())
                .show(getSupportFragmentManager(), PinCodeBottomSheetFragment.class.getSimpleName());
    }

    @Override
    public void onUnlocked() {
        // Reports the successful PIN entry to the presenter.
        getPresenter().onPinUnlockSuccess();
    }

    // endregion

    // region RoomMainView

    @Override
    public void showProgress(boolean show, String progressRequestMessage) {
        // The message is set even when hiding, so a null message clears the old text.
        viewLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        textLoading.setText(progressRequestMessage);
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    public void showRoomName(String roomName) {
        textRoomName.setText(roomName);
    }

    @Override
    public void showRoomImage(String path) {
        Glide.with(this).load(path).into(imgRoom);
    }

    @Override
    public void showRoomUnavailable(ReservedSlot reservedSlot, int minutesLeft) {
        // A reserved slot without a full Reservation hides the end-meeting card; the Reservation
        // overload below shows it.
        showOccupied(minutesLeft);
        cardEndMeeting.setVisibility(View.GONE);
    }

    @Override
    public void showRoomUnavailable(Reservation reservation, int minutesLeft) {
        showOccupied(minutesLeft);
        cardEndMeeting.setVisibility(View.VISIBLE);
    }

    private void showOccupied(int minutesLeft) {
        isAvailable = false;
        // A negative minutesLeft drops the count: 12 gives the occupied_minutes_left text with 12,
        // while -1 gives the plain occupied text.
        showState(minutesLeft >= 0 ? getString(R.string.occupied_minutes_left, minutesLeft) : getString(R.string.occupied), R.color.red);
        cardCheckIn.setVisibility(View.GONE);
        // Each occupied, reserved or available state also sends the matching LED colour through
        // the presenter.
        getPresenter().changeLedColor(ColorsHex.RED);
    }

    @Override
    public void showRoomReserved(Reservation reservation, int checkInMinutesLeft) {
        isAvailable = false;
        showState(getString(R.string.awaiting_check_in), R.color.yellow);
        // The check-in countdown is shown next to the yellow awaiting-check-in state.
        textCheckIn.setText(getString(R.string.check_in_minutes_left, checkInMinutesLeft));
        cardCheckIn.setVisibility(View.VISIBLE);
        cardEndMeeting.setVisibility(View.GONE);
        getPresenter().changeLedColor(ColorsHex.YELLOW);
    }

    @Override
    public void showRoomAvailable() {
        isAvailable = true;
        showState(getString(R.string.available), R.color.green);
        cardCheckIn.setVisibility(View.GONE);
        cardEndMeeting.setVisibility(View.GONE);
        // The current-meeting line from showCurrentReservation is hidden whenever the room becomes
        // available.
        textCheckInWindow.setVisibility(View.GONE);
        getPresenter().changeLedColor(ColorsHex.GREEN);
    }

    @Override
    public void showRoomClosed() {
        isAvailable = false;
        showState(getString(R.string.closed), R.color.grey);
        // Closed also hides the booking card and, unlike the other states, sends no LED colour.
        hideBookingTimes();
        cardCheckIn.setVisibility(View.GONE);
        cardEndMeeting.setVisibility(View.GONE);
        textCheckInWindow.setVisibility(View.GONE);
    }

    /**
     * The left bar and the dot share the resolved colour, while the label carries the text.
     */
    private void showState(String text, int colorRes) {
        textAvailability.setText(text);
        int color = ContextCompat.getColor(this, colorRes);
        viewLeftBar.setBackgroundColor(color);
        textAvailabilityDot.setTextColor(color);
    }

    @Override
    public void showNextMeeting(int minutesUntil) {
        // Ignored unless the last state call was showRoomAvailable; with 25 minutes the label
        // changes from the available text to available_for_minutes with 25.
        if (isAvailable) {
            textAvailability.setText(getString(R.string.available_for_minutes, minutesUntil));
        }
    }

    @Override
    public void showMeetingUntil(String title, String start, String end) {
        textNextMeetingName.setText(title);
        textNextMeetingTime.setText(getString(R.string.time_range, start, end));
    }

    @Override
    public void showNoNextMeetings(Room room) {
        textNextMeetingName.setText(R.string.no_upcoming_reservations);
        // Passing null to setText empties the time line.
        textNextMeetingTime.setText(null);
    }

    @Override
    public void showCurrentReservation(String title, String start, String end) {
        textCheckInWindow.setText(getString(R.string.current_meeting, title, start, end));
        textCheckInWindow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBookNowEnabled(boolean enabled) {
        btnBookNow.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideBookingTimes() {
        cardBookTimes.setVisibility(View.GONE);
    }

    @Override
    public void showBookingTimes(int timeUnitMinutes, boolean bookNowEnabled) {
        AppCompatButton[] buttons = {btnBookTime1, btnBookTime2, btnBookTime3, btnBookTime4};
        for (int i = 0; i < buttons.length; i++) {
            // Button i gets timeUnitMinutes times (i + 1): a 30-minute unit labels the buttons 30,
            // 60, 90 and 120.
            buttons[i].setText(getString(R.string.minutes_n, timeUnitMinutes * (i + 1)));
        }
        cardBookTimes.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReservations(Room room) {
        // Both lists are drawn by the fragments added in onCreate; these calls only forward the
        // room.
        drawerFragment.setReservations(room);
    }

    @Override
    public void showSlots(Room room) {
        timelineFragment.updateTimeslots(room);
    }

    @Override
    public void showUnlockButton(boolean isVisible) {
        cardUnlock.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCheckIn() {
        cardCheckIn.setVisibility(View.VISIBLE);
    }

    @Override
    public void startListeningToEvents(String code) {
        // Connects to the SignalR hub with this device's id and the given code; the failure
        // callback goes through runOnUiThread before it touches views.
        RoomDisplayApp.get(this).getSignalRManager().initSignalRConnection(DeviceUtils.getDeviceId(this), code,
                exception -> runOnUiThread(this::showRefreshContainer));
    }

    @Override
    public void showErrorNoConnection() {
        // A lost connection shows the retry container, while a timeout only shows a message.
        showRefreshContainer();
    }

    @Override
    public void showErrorTimeout() {
        showError(R.string.check_your_internet_connection);
    }

    @Override
    public void showIsDeviceConnected(boolean isConnected) {
        viewNoConnection.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showRefreshContainer() {
        // The spinner is hidden each time the container is shown, so the retry button can be
        // tapped again.
        pbLostConnection.setVisibility(View.GONE);
        clLostConnection.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefreshContainer() {
        clLostConnection.setVisibility(View.GONE);
    }

    @Override
    public void updateCachedRoomData(Room room) {
        // Caches the room under CURRENT_ROOM; rememberObject with null removes that key, as
        // PreferenceHandlerImplTest shows.
        getPreferences().rememberObject(PreferenceKeys.CURRENT_ROOM, room);
    }

    @Override
    public void showSignOut() {
        // finish makes isFinishing true, so onStop starts no background service on the way out.
        startActivity(MainActivity.newIntent(this));
        finish();
    }

    // endregion

    @Override
    public void onRoomUpdated(String platformId, PushNotificationAction pushNotificationAction) {
        // Room or settings changes refresh with the current time, a disconnected device signs out,
        // and any other action is ignored.
        if (pushNotificationAction == PushNotificationAction.ROOM_UPDATED
                || pushNotificationAction == PushNotificationAction.SETTINGS_UPDATED) {
            getPresenter().refreshRoom(ZonedDateTime.now());
        } else if (pushNotificationAction == PushNotificationAction.DEVICE_DISCONNECTED) {
            getPresenter().signOut();
        }
    }
}
