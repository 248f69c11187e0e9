/*
 * Keeps one SignalR hub connection to the configured server's hub endpoint, identified by device
 * ID and code headers, and turns its "update" messages into broadcasts limited to this app.
 * initSignalRConnection replaces any existing connection, starts the new one, registers the
 * message handler and attaches the close callback. checkConnectionStatus restarts the connection
 * when it is disconnected. Each update is parsed as a flat JSON object, checked against the stored
 * device ID and code, and rebroadcast as a PushNotification extra under the FCM notification
 * action.
 */
package com.cydedor.roomdisplay.signalr;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cydedor.roomdisplay.common.constants.Constants;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandlerImpl;
import com.cydedor.roomdisplay.data.network.config.NetworkConfigImpl;
import com.cydedor.roomdisplay.fcm.service.PushNotification;
import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.OnClosedCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SignalRManager {

    private HubConnection hubConnection;

    /**
     * The code and deviceId fields are set in initSignalRConnection and used to decide whether an
     * incoming update belongs to this device.
     */
    private String code;

    private String deviceId;

    private Context context;

    @Inject
    public SignalRManager(Context context) {
        this.context = context;
    }

    /**
     * Any previous connection is stopped first. The hub URL is the base URL from preferences with
     * "hub" joined on by plain concatenation, so it becomes its own path segment only if the base
     * URL ends in a slash.
     */
    public void initSignalRConnection(String deviceId, String code, OnConnectionLostCallback callback) {
        if (hubConnection != null) {
            stopConnection();
        }

        this.deviceId = deviceId;
        this.code = code;
        hubConnection = HubConnectionBuilder.create(new NetworkConfigImpl(new PreferenceHandlerImpl(context)).getBaseUrl() + "hub")
                .withHeaders(new HashMap<String, String>() {{
                    put("device_id", deviceId);
                    put("code", code);
                }})
                .build();

        if (hubConnection != null) {
            stopConnection();
        }
        // The handler and close callback are attached after start is called.
        // startListeningToUpdates has no null check and relies on hubConnection having been built
        // just above.
        startConnection();
        startListeningToUpdates();
        setConnectionCallback(callback);
    }

    /**
     * The callback is registered only if a connection exists, so calling this before
     * initSignalRConnection does nothing.
     */
    public void setConnectionCallback(OnConnectionLostCallback callback) {
        if (hubConnection != null) {
            hubConnection.onClosed(new OnClosedCallback() {
                @Override
                public void invoke(Exception exception) {
                    callback.onDisconnected(exception);
                }
            });
        }
    }

    public void startConnection() {
        if (hubConnection != null) {
            hubConnection.start();
        }
    }

    /**
     * Restarts only from DISCONNECTED; any other state is just logged.
     */
    public void checkConnectionStatus(){
        if (hubConnection != null) {
            HubConnectionState state = hubConnection.getConnectionState();
            Log.d("SignalR", "Connection state -> " + state);
            if (state == HubConnectionState.DISCONNECTED) {
                hubConnection.start();
            }
        }else {
            Log.d("SignalR", "Connection state -> hub connection wasn't initialized");
        }
    }

    /**
     * Skips the stop call when the connection is already disconnected or was never built.
     */
    public void stopConnection() {
        if (hubConnection != null && hubConnection.getConnectionState() != HubConnectionState.DISCONNECTED) {
            hubConnection.stop();
        }
    }

    private void startListeningToUpdates() {
        hubConnection.on("update", this::handleUpdateMessage, String.class);
    }

    /**
     * Messages are ignored until initSignalRConnection has set both the device ID and the code.
     */
    private void handleUpdateMessage(String message) {
        Log.d("SignalR", "Got message -> " + message);
        if (deviceId != null && code != null) {
            Type stringStringMap = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> map = new Gson().fromJson(message, stringStringMap);
            String receivedDeviceId = map.get("deviceId");
            String receivedCode = map.get("code");

            // A message is accepted when either its deviceId or its code matches the stored value.
            // A missing key gives null, and equals(null) is false, so a missing key never counts
            // as a match.
            if (deviceId.equals(receivedDeviceId) || code.equals(receivedCode)) {
                try {
                    PushNotificationAction action = null;
                    // If fromString throws, action stays null and the notification below falls
                    // back to HEARTBEAT instead of being dropped.
                    try {
                        action = PushNotificationAction.fromString(map.get("actionId"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intentUpdate = new Intent();
                    intentUpdate.putExtra("PUSH_NOTIFICATION",
                            new PushNotification(
                                    map.get("platformId"),
                                    action == null ? PushNotificationAction.HEARTBEAT : action,
                                    map.get("authToken"),
                                    map.get("refreshToken")
                            )
                    );
                    intentUpdate.setAction(Constants.IntentFilters.FCM_NOTIFICATION);
                    if (context != null) {
                        // setPackage limits delivery of the broadcast to receivers inside this
                        // app.
                        intentUpdate.setPackage(context.getPackageName());
                        context.sendBroadcast(intentUpdate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface OnConnectionLostCallback{
        void onDisconnected(Exception exception);
    }
}
