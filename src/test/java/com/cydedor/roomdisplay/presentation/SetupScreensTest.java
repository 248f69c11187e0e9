/*
 * Runs each setup screen through Robolectric against the test server and follows the intents it
 * starts with started or waitForScreen. It then checks what was stored in preferences and on the
 * server's device record. The tests cover two paths to the room list: pairing, where the server
 * assigns the code, and sign-in, then platform choice. The room list test stores a real token
 * first and swaps it to make one request fail. It then restores the token and retries.
 */
package com.cydedor.roomdisplay.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.StandInTestBase;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInActivity;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, pairing, room list, sign-in and platform list, each through its real screen.
 */
public class SetupScreensTest extends StandInTestBase {

    /**
     * Measures and lays out the list by hand at 1200x800, so RecyclerView creates view holders.
     * Without layout, findViewHolderForAdapterPosition returns null and the click throws a
     * NullPointerException.
     */
    private static void tapItem(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1200, 800);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWithNothingStoredOpensPairing() {
        // With nothing stored, MainActivity must open pairing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        started(main, CodeActivity.class);
    }

    @Test
    public void pairingRegistersTheCodeAndOpensTheRoomListWhenAssigned() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions from any thread, such as a countdown tick after the screen is gone.
        // The original handler is restored before the crash list is checked.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        ActivityController<CodeActivity> controller = Robolectric.buildActivity(CodeActivity.class).setup();
        CodeActivity screen = controller.get();
        String code = ((TextView) screen.findViewById(R.id.text_code)).getText().toString();
        TextView expiration = screen.findViewById(R.id.text_expiration);

        // The code shown is five digits, and the server already has a device for it with this
        // device id and package.
        assertTrue(code, code.matches("\\d{5}"));
        JsonObject device = server.device(code);
        assertEquals(DEVICE_ID, device.get("deviceId").getAsString());
        assertEquals(screen.getPackageName(), device.get("packageName").getAsString());
        // The countdown must first show a value from 19:50 to 19:59, then change, proving it
        // ticks.
        waitUntil("the countdown", () -> expiration.getText().toString().startsWith("New code in 19:5"));
        String firstTick = expiration.getText().toString();
        waitUntil("the next tick", () -> !expiration.getText().toString().equals(firstTick));
        waitUntil("the hub connection", () -> server.hubConnectionCount() == 1);

        // Assigning the code sends the hub update that opens the room list with EXTRA_CODE set,
        // and stores the platform and both tokens.
        server.assign(code, "platform-hq");

        assertEquals(code, waitForScreen(screen, RoomsListActivity.class).getStringExtra("EXTRA_CODE"));
        assertEquals("platform-hq", preferences().remindString(PreferenceKeys.CURRENT_PLATFORM_ID, null));
        assertNotNull(preferences().remindString(PreferenceKeys.AUTH_TOKEN, null));
        assertNotNull(preferences().remindString(PreferenceKeys.REFRESH_TOKEN, null));
        controller.pause().stop().destroy();
        // The countdown ends with the screen: nothing crashes on its next tick.
        Thread.sleep(1500);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void roomListRegistersTheChosenRoomOnTheDevice() {
        // Device "24680" is registered and a real signed-in token is stored, so the room list can
        // load the server's five rooms.
        app.getComponent().devicesRepository().registerDevice("24680", DEVICE_ID, app.getPackageName(), "Tablet", "1.0", null).blockingAwait();
        preferences().rememberString(PreferenceKeys.AUTH_TOKEN,
                app.getComponent().authRepository().signIn("admin@cydedor.example", "secret").blockingGet().getAuthToken());
        RoomsListActivity screen = Robolectric.buildActivity(RoomsListActivity.class,
                RoomsListActivity.newIntent(app, "24680")).setup().get();
        RecyclerView rooms = screen.findViewById(R.id.rv_rooms);
        assertEquals(5, rooms.getAdapter().getItemCount());

        // Sign-in with no room chosen must show the choose_room_first dialog and leave the
        // device's roomId unset.
        screen.findViewById(R.id.btn_sign_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.choose_room_first),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(server.device("24680").get("roomId"));

        tapItem(rooms, 0);
        // The valid token is kept, then replaced with "expired", so the next request fails. The
        // screen must fall back to MainActivity and assign nothing.
        String token = preferences().remindString(PreferenceKeys.AUTH_TOKEN, null);
        preferences().rememberString(PreferenceKeys.AUTH_TOKEN, "expired");
        screen.findViewById(R.id.btn_sign_in).performClick();
        started(screen, MainActivity.class);
        assertNull(server.device("24680").get("roomId"));

        // Clears the main looper before restoring the token and retrying. Row 0 must then be
        // assigned as room-blue, checked with no wait, and stored as the current room.
        shadowOf(Looper.getMainLooper()).idle();
        preferences().rememberString(PreferenceKeys.AUTH_TOKEN, token);
        screen.findViewById(R.id.btn_sign_in).performClick();

        assertEquals("room-blue", server.device("24680").get("roomId").getAsString());
        assertEquals("Blue", preferences().remindObject(PreferenceKeys.CURRENT_ROOM, Room.class).getName());
        started(screen, MainActivity.class);
    }

    @Test
    public void signInShowsThePlatformsAndGoesOnToTheRoomList() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.edit_username)).setText("admin@cydedor.example");
        ((EditText) signIn.findViewById(R.id.edit_password)).setText("wrong");
        // A wrong password must show the wrong_credentials toast and start no activity.
        signIn.findViewById(R.id.btn_sign_in).performClick();
        assertEquals(signIn.getString(R.string.wrong_credentials), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());

        ((EditText) signIn.findViewById(R.id.edit_password)).setText("secret");
        signIn.findViewById(R.id.btn_sign_in).performClick();
        started(signIn, PlatformListActivity.class);
        assertNotNull(preferences().remindString(PreferenceKeys.REFRESH_TOKEN, null));

        // Built fresh rather than from the started intent. With two platforms listed, tapping
        // index 1 must store platform-lab and open the room list.
        PlatformListActivity platforms = Robolectric.buildActivity(PlatformListActivity.class).setup().get();
        RecyclerView list = platforms.findViewById(R.id.rv_platforms);
        assertEquals(2, list.getAdapter().getItemCount());
        tapItem(list, 1);
        platforms.findViewById(R.id.btn_sign_in).performClick();

        assertEquals("platform-lab", preferences().remindString(PreferenceKeys.CURRENT_PLATFORM_ID, null));
        started(platforms, RoomsListActivity.class);
    }
}
