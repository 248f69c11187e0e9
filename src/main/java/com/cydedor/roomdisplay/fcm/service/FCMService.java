/*
 * Receives Firebase Cloud Messaging callbacks: it stores refreshed push tokens in preferences and
 * turns each incoming data message into a PushNotification broadcast within the app. onCreate has
 * to build the preference handler before onNewToken can store anything.
 */
package com.cydedor.roomdisplay.fcm.service;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cydedor.roomdisplay.common.constants.Constants;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandlerImpl;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMService extends FirebaseMessagingService {

    private PreferenceHandler preferenceHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        preferenceHandler = new PreferenceHandlerImpl(this);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d("TAG TAG TAG TOKEN TOKEN", "token refreshed");
        preferenceHandler.rememberObject(PreferenceKeys.PN_TOKEN, token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only the keys are logged; the payload carries auth and refresh tokens
        Log.d("PN RECEIVED", remoteMessage.getData().keySet().toString());

        // fromString returns null for a missing or unknown actionId, and that null later becomes
        // HEARTBEAT, so every message still produces a broadcast.
        PushNotificationAction action = null;
        try {
            action = PushNotificationAction.fromString(remoteMessage.getData().get("actionId"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        // Absent data keys reach the PushNotification as null, because Map.get returns null for
        // them.
        intent.putExtra("PUSH_NOTIFICATION", new PushNotification(
                remoteMessage.getData().get("platformId"),
                action != null ? action : PushNotificationAction.HEARTBEAT,
                remoteMessage.getData().get("authToken"),
                remoteMessage.getData().get("refreshToken"))
        );
        intent.setAction(Constants.IntentFilters.FCM_NOTIFICATION);
        // Limiting the broadcast to this app's own package keeps the tokens in the extra away from
        // other apps' receivers.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
