/*
 * CodePresenter drives the pairing steps through CodeView callbacks. A new code is registered at
 * once with this device's package name, id, model, app version and stored push token. A
 * registration result updates the status and hands control back to the presenter, and an
 * assignment opens the room list for that code. Device-connected broadcasts under FCM_NOTIFICATION
 * reach the presenter through RoomUpdatedReceiver, and the hub connection opens through the app's
 * SignalR manager.
 */
package com.cydedor.roomdisplay.presentation.ui.code;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.constants.Constants;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.common.receiver.RoomUpdatedReceiver;
import com.cydedor.roomdisplay.common.utils.DeviceUtils;
import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;
import com.cydedor.roomdisplay.presentation.base.BaseActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;

import javax.inject.Inject;

/**
 * The pairing screen: shows the code and its countdown, registers the device under each code and
 * waits on the hub and for pushes until the platform assigns the device.
 */
public class CodeActivity extends BaseActivity<CodePresenter> implements CodeView,
        RoomUpdatedReceiver.RoomUpdateReceiverCallback {

    @Inject
    RemoteLogger remoteLogger;

    private TextView textCode;
    private TextView textExpiration;
    private TextView textStatus;
    private final RoomUpdatedReceiver roomUpdatedReceiver = new RoomUpdatedReceiver(this);

    public static Intent getNewIntent(Context context) {
        return new Intent(context, CodeActivity.class);
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textCode = findViewById(R.id.text_code);
        textExpiration = findViewById(R.id.text_expiration);
        textStatus = findViewById(R.id.text_status);
        // The presenter starts only after the three views are found, since its callbacks write to
        // them.
        getPresenter().presentView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only between onStart and onStop, so a device-connected
        // broadcast sent while the screen is stopped is not seen here.
        registerReceiver(roomUpdatedReceiver, new IntentFilter(Constants.IntentFilters.FCM_NOTIFICATION));
    }

    @Override
    protected void onStop() {
        unregisterReceiver(roomUpdatedReceiver);
        super.onStop();
    }

    @Override
    public void showGeneratedCode(String code) {
        // Posted to the UI thread because this callback may arrive on another thread; both the
        // view writes and the registration request run there.
        runOnUiThread(() -> {
            textCode.setText(code);
            textStatus.setText(R.string.waiting_for_registration);
            // The app version comes from getAppVersion and is null if the package lookup fails;
            // the push token is null when none is stored.
            getPresenter().registerDevice(getPackageName(), DeviceUtils.getDeviceId(this), Build.MODEL,
                    getAppVersion(), getPreferences().remindString(PreferenceKeys.PN_TOKEN, null));
        });
    }

    @Override
    public void showDeviceRegistered(String code) {
        textStatus.setText(R.string.device_registered);
        // Posted: the presenter stores the registered code right after this call.
        textStatus.post(() -> getPresenter().onConnectionEstabilished());
    }

    @Override
    public void showDeviceAssigned(String code) {
        textStatus.setText(R.string.device_assigned);
        // The pairing screen is not finished, so it stays beneath the room list.
        startActivity(RoomsListActivity.newIntent(this, code));
    }

    @Override
    public void startListeningToEvents(String code) {
        // Loss of the hub connection is only reported as a warning to the remote logger; nothing
        // here reconnects.
        RoomDisplayApp.get(this).getSignalRManager().initSignalRConnection(DeviceUtils.getDeviceId(this), code,
                exception -> remoteLogger.sendWarningMessage("SignalR", "Hub connection lost: " + exception));
    }

    @Override
    public void showExpirationTime(int seconds) {
        // Splits the seconds into minutes and seconds for the format string; for example, 125
        // gives 2 and 5.
        runOnUiThread(() -> textExpiration.setText(getString(R.string.code_expires_in, seconds / 60, seconds % 60)));
    }

    @Override
    public void onRoomUpdated(String platformId, PushNotificationAction pushNotificationAction) {
    }

    @Override
    public void onDeviceConnected(String platformId, String authToken, String refreshToken) {
        getPresenter().onDeviceConnected(platformId, authToken, refreshToken);
    }

    private String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
