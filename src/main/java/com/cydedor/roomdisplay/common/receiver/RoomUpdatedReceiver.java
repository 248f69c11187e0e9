package com.cydedor.roomdisplay.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;

/**
 * onReceive does nothing, so registering this receiver has no effect. The callback field is never
 * assigned or invoked.
 */
public class RoomUpdatedReceiver extends BroadcastReceiver {

    public interface RoomUpdateReceiverCallback {
        void onRoomUpdated(String platformId, PushNotificationAction pushNotificationAction);
    }

    private RoomUpdateReceiverCallback roomUpdateReceiverCallback;

    public RoomUpdatedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
