/*
 * Collects every PushNotification that arrives in an FCM_NOTIFICATION broadcast, then checks the
 * two ways one is produced. In the first test, the server assigns a registered, hub-connected
 * device. In the second, FCMService's callbacks are called directly. The assertions read the list
 * by index, in arrival order. They rely on the list starting empty, which holds because JUnit
 * makes a new instance for each test method.
 */
package com.cydedor.roomdisplay.fcm;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cydedor.roomdisplay.StandInTestBase;
import com.cydedor.roomdisplay.common.constants.Constants;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.fcm.service.FCMService;
import com.cydedor.roomdisplay.fcm.service.PushNotification;
import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Hub updates and push messages both reach the app as FCM_NOTIFICATION broadcasts.
 */
public class PushMessagesTest extends StandInTestBase {

    private final List<PushNotification> received = new ArrayList<>();

    @Before
    public void listen() {
        // Registered on the application context in @Before, before any hub connection or service
        // exists, so no broadcast sent during the test is missed.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Keeps the parcelled extra exactly as received, null included, so an index maps
                // to the n-th matching broadcast.
                received.add(intent.getParcelableExtra("PUSH_NOTIFICATION"));
            }
        }, new IntentFilter(Constants.IntentFilters.FCM_NOTIFICATION));
    }

    @Test
    public void hubUpdateBecomesABroadcast() throws Exception {
        // blockingAwait makes the server know code "12345" before the hub connects; the same code
        // is what assign targets below.
        app.getComponent().devicesRepository().registerDevice("12345", DEVICE_ID, app.getPackageName(), "Tablet", "1.0", null).blockingAwait();
        // The error callback discards failures; a connection that never succeeds shows up only as
        // the wait below not being met.
        app.getSignalRManager().initSignalRConnection(DEVICE_ID, "12345", exception -> { });
        waitUntil("the hub connection", () -> server.hubConnectionCount() == 1);

        server.assign("12345", "platform-hq");

        waitUntil("the broadcast", () -> !received.isEmpty());
        PushNotification notification = received.get(0);
        assertEquals(PushNotificationAction.DEVICE_CONNECTED, notification.getAction());
        assertEquals("platform-hq", notification.getPlatformId());
        // The tokens come from the server, so only their 36-character length is checked, not their
        // value.
        assertEquals(36, notification.getAuthToken().length());
        assertEquals(36, notification.getRefreshToken().length());
    }

    @Test
    public void pushMessageBecomesABroadcastAndANewTokenIsStored() throws Exception {
        // create() runs the service's onCreate so it is set up before its callbacks are called by
        // hand.
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("actionId", "ROOM_UPDATED");
        data.put("platformId", "platform-hq");
        service.onMessageReceived(new RemoteMessage(data));
        // The same map, reused with an actionId that matches no action; the second broadcast is
        // expected to come through as HEARTBEAT.
        data.put("actionId", "something new");
        service.onMessageReceived(new RemoteMessage(data));
        // A new token is expected to be stored, not broadcast: the wait is for exactly two
        // notifications.
        service.onNewToken("push-token-1");

        waitUntil("the broadcasts", () -> received.size() == 2);
        assertEquals(PushNotificationAction.ROOM_UPDATED, received.get(0).getAction());
        assertEquals("platform-hq", received.get(0).getPlatformId());
        assertEquals(PushNotificationAction.HEARTBEAT, received.get(1).getAction());
        assertEquals("push-token-1", preferences().remindString(PreferenceKeys.PN_TOKEN, null));
    }
}
