/*
 * Routes PushNotification extras from broadcasts to a callback, keeping device connection events
 * apart from room changes.
 */
package com.cydedor.roomdisplay.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydedor.roomdisplay.fcm.service.PushNotification;
import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;

/**
 * Receives the app's FCM_NOTIFICATION broadcasts and hands each PushNotification to its callback;
 * a device_connected one goes to onDeviceConnected with its tokens.
 */
public class RoomUpdatedReceiver extends BroadcastReceiver {

    /**
     * onRoomUpdated receives the platform id and the action for every notification whose action is
     * not DEVICE_CONNECTED.
     */
    public interface RoomUpdateReceiverCallback {
        void onRoomUpdated(String platformId, PushNotificationAction pushNotificationAction);

        /**
         * Empty by default, so implementers that only track room changes can ignore connection
         * events.
         */
        default void onDeviceConnected(String platformId, String authToken, String refreshToken) {
        }
    }

    private RoomUpdateReceiverCallback roomUpdateReceiverCallback;

    /**
     * Leaves the callback null, so an instance built this way ignores every broadcast.
     */
    public RoomUpdatedReceiver() {
    }

    public RoomUpdatedReceiver(RoomUpdateReceiverCallback roomUpdateReceiverCallback) {
        this.roomUpdateReceiverCallback = roomUpdateReceiverCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The notification travels as a Parcelable extra under the PUSH_NOTIFICATION key; an
        // intent without it yields null and is dropped.
        PushNotification notification = intent.getParcelableExtra("PUSH_NOTIFICATION");
        if (notification == null || roomUpdateReceiverCallback == null) return;
        if (notification.getAction() == PushNotificationAction.DEVICE_CONNECTED) {
            roomUpdateReceiverCallback.onDeviceConnected(notification.getPlatformId(), notification.getAuthToken(), notification.getRefreshToken());
        } else {
            roomUpdateReceiverCallback.onRoomUpdated(notification.getPlatformId(), notification.getAction());
        }
    }
}
