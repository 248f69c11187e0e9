/*
 * Exercises the room screen against the server's sample rooms. Each test pairs with a room through
 * AppLauncher and starts MainActivity. It then builds RoomMainActivity from the intent
 * MainActivity started and waits for one hub connection. Tests act either on the screen (clicks,
 * PIN entry, going to the background) or on the server (dropping connections, changing a room,
 * disconnecting the code). They check the views along with the reservation, device record and LED
 * colour the server recorded. Minute counts are matched with regexes that accept three
 * neighbouring values, so crossing a minute boundary during setup does not fail a test.
 */
package com.cydedor.roomdisplay.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.StandInTestBase;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.presentation.base.services.BackgroundService;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodeBottomSheetFragment;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity;
import com.cydedor.roomdisplay.presentation.views.code_view.PinCodeView;
import com.cydedor.roomdisplay.standin.AppLauncher;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The room screen, started as the app starts it, against the stand-in's rooms.
 */
public class RoomScreenTest extends StandInTestBase {

    /**
     * The pairing code AppLauncher pairs with; it is the key for looking up or disconnecting this
     * display's device on the server.
     */
    private static final String CODE = AppLauncher.PAIRING_CODE;

    /** Pairs the display with the room as the setup screens would, then starts the app. */
    private ActivityController<RoomMainActivity> open(String roomId) throws Exception {
        AppLauncher.pair(app, roomId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The room screen gets the Intent MainActivity actually started, so it sees the same
        // extras as when the app opens it.
        Intent intent = started(main, RoomMainActivity.class);
        // setup() takes the activity through create, start and resume. The controller is returned
        // rather than the activity, so a test can drive the lifecycle further.
        ActivityController<RoomMainActivity> controller = Robolectric.buildActivity(RoomMainActivity.class, intent).setup();
        waitUntil("the hub connection", () -> server.hubConnectionCount() == 1);
        return controller;
    }

    /**
     * Works for buttons too, since Button extends TextView; an id whose view is not a TextView
     * throws ClassCastException.
     */
    private static String text(RoomMainActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachRoomsStateAndNextMeetingAndSetsTheLeds() throws Exception {
        RoomMainActivity blue = open("room-blue").get();
        assertEquals("Blue", text(blue, R.id.text_room_name));
        // Accepts 39, 40 or 41 minutes left; the message argument shows the actual text on
        // failure.
        assertTrue(text(blue, R.id.text_availability), text(blue, R.id.text_availability).matches("Occupied · (39|40|41) min left"));
        assertTrue(text(blue, R.id.text_check_in_window), text(blue, R.id.text_check_in_window).startsWith("Design review · "));
        // Blue's next meeting is shown as the private_meeting string rather than a title.
        assertEquals(blue.getString(R.string.private_meeting), text(blue, R.id.text_next_meeting_name));
        // lastLedColour is the last colour the app sent. Each room is opened in turn, so each
        // assertion sees the colour set for that room's state.
        assertEquals("0xFFFF0000", server.lastLedColour());

        RoomMainActivity orange = open("room-orange").get();
        assertEquals("Awaiting check-in", text(orange, R.id.text_availability));
        assertTrue(text(orange, R.id.text_check_in), text(orange, R.id.text_check_in).matches("Check in · (9|10|11) min left"));
        assertEquals("0xFFFFFF00", server.lastLedColour());

        RoomMainActivity green = open("room-green").get();
        // The pattern 1(79|80|81) accepts 179, 180 or 181 minutes.
        assertTrue(text(green, R.id.text_availability), text(green, R.id.text_availability).matches("Available for 1(79|80|81) min"));
        assertEquals("Customer call", text(green, R.id.text_next_meeting_name));
        assertEquals(View.VISIBLE, green.findViewById(R.id.card_book_times).getVisibility());
        // The first and fourth quick-booking buttons; 60 and 240 minutes are the ends of the
        // offered lengths.
        assertEquals("60 min", text(green, R.id.btn_book_time_1));
        assertEquals("240 min", text(green, R.id.btn_book_time_4));
        assertEquals("0xFF00FF00", server.lastLedColour());
    }

    @Test
    public void bookNowReservesTheRoomAndShowsItOccupied() throws Exception {
        RoomMainActivity green = open("room-green").get();

        green.findViewById(R.id.btn_book_now).performClick();

        // Booking goes through the server, so the occupied text appears only after a wait, not on
        // return from the click.
        waitUntil("the occupied state", () -> text(green, R.id.text_availability).startsWith("Occupied"));
        // A booking made at the display carries the title "Booked at the display".
        assertTrue(text(green, R.id.text_check_in_window), text(green, R.id.text_check_in_window).startsWith("Booked at the display · "));
        assertEquals("0xFFFF0000", server.lastLedColour());
        assertEquals(View.GONE, green.findViewById(R.id.card_book_times).getVisibility());
    }

    @Test
    public void endMeetingAndCheckInChangeTheReservationAtTheStandIn() throws Exception {
        RoomMainActivity blue = open("room-blue").get();
        blue.findViewById(R.id.card_end_meeting).performClick();
        // Checked straight after the click, with no wait: the server must already hold isEnded for
        // this reservation.
        assertTrue(server.reservation("res-blue-now").get("isEnded").getAsBoolean());
        assertTrue(text(blue, R.id.text_availability), text(blue, R.id.text_availability).startsWith("Available"));

        // Runs the work the blue screen left on the main looper before the orange room is paired
        // and opened.
        shadowOf(Looper.getMainLooper()).idle();
        RoomMainActivity orange = open("room-orange").get();
        orange.findViewById(R.id.card_check_in).performClick();
        assertTrue(server.reservation("res-orange-now").get("isCheckedIn").getAsBoolean());
    }

    @Test
    public void aNoShowIsReleasedAtTheEndOfTheCheckInWindow() throws Exception {
        RoomMainActivity red = open("room-red").get();

        // No click here: opening the room alone must end the no-show reservation, because its
        // check-in window has passed.
        assertTrue(server.reservation("res-red-no-show").get("isEnded").getAsBoolean());
        assertTrue(text(red, R.id.text_availability), text(red, R.id.text_availability).startsWith("Available"));
    }

    @Test
    public void aLostHubConnectionShowsTheBannerAndRetryReconnects() throws Exception {
        RoomMainActivity blue = open("room-blue").get();
        assertEquals(View.GONE, blue.findViewById(R.id.view_bottom_no_connection).getVisibility());

        // After the server drops every hub connection, the lost-connection banner must appear; the
        // bottom no-connection view was GONE before.
        server.dropHubConnections();
        waitUntil("the banner", () -> blue.findViewById(R.id.clLostConnection).getVisibility() == View.VISIBLE);

        blue.findViewById(R.id.btnLostConnection).performClick();
        // Retry hides the banner at once; the reconnect itself is awaited separately.
        assertEquals(View.GONE, blue.findViewById(R.id.clLostConnection).getVisibility());
        waitUntil("the new hub connection", () -> server.hubConnectionCount() == 1);
    }

    /**
     * A 1280x800 landscape mdpi screen. The PIN-sheet fit check below depends on this size.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void pinUnlockOpensTheDoorAndChecksIn() throws Exception {
        RoomMainActivity orange = open("room-orange").get();
        orange.findViewById(R.id.card_unlock_door).performClick();
        // Lets the fragment transaction commit so the sheet can be found by its class's simple
        // name.
        shadowOf(Looper.getMainLooper()).idle();
        PinCodeBottomSheetFragment sheet = (PinCodeBottomSheetFragment) orange.getSupportFragmentManager()
                .findFragmentByTag(PinCodeBottomSheetFragment.class.getSimpleName());
        PinCodeView pin = sheet.getDialog().findViewById(R.id.pin_code_view);
        int[] at = new int[2];
        pin.getLocationInWindow(at);
        // The PIN view's bottom edge, its window y plus its height, must lie within the dialog's
        // decor view, or the boxes are cut off.
        assertTrue("PIN boxes end at " + (at[1] + pin.getHeight()), at[1] + pin.getHeight()
                <= sheet.getDialog().getWindow().getDecorView().getHeight());

        // A wrong code must show the error, empty the first box and leave no "unlocked" field on
        // the reservation.
        enter(pin, "000000");
        assertEquals(View.VISIBLE, sheet.getDialog().findViewById(R.id.text_pin_error).getVisibility());
        assertEquals("", ((EditText) pin.getChildAt(0)).getText().toString());
        assertFalse(server.reservation("res-orange-now").has("unlocked"));

        // The code the server accepts must unlock the door, check the meeting in and dismiss the
        // sheet.
        enter(pin, "432100");
        assertTrue(server.reservation("res-orange-now").get("unlocked").getAsBoolean());
        assertTrue(server.reservation("res-orange-now").get("isCheckedIn").getAsBoolean());
        assertFalse(sheet.isAdded());
    }

    /**
     * Writes character i into child i. PinCodeView must have at least code.length() children, each
     * an EditText. Idling afterwards runs whatever the text watchers posted.
     */
    private static void enter(PinCodeView pin, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * NATIVE graphics mode makes Canvas drawing fill the Bitmap with real pixels; without it, the
     * pixel search below would find no colour.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerListsTodaysReservationsAndTimelineShowsTheDay() throws Exception {
        RoomMainActivity blue = open("room-blue").get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView reservations = blue.findViewById(R.id.rv_reservations);
        // Blue has two reservations today, and the timeline has 24 rows.
        assertEquals(2, reservations.getAdapter().getItemCount());
        assertEquals(blue.getString(R.string.reservations), text(blue, R.id.text_reservations));
        RecyclerView timeline = blue.findViewById(R.id.rv_timeline);
        assertEquals(24, timeline.getAdapter().getItemCount());

        // One draw shows the meetings, in the reservations' red.
        Bitmap picture = Bitmap.createBitmap(timeline.getWidth(), timeline.getHeight(), Bitmap.Config.ARGB_8888);
        timeline.draw(new Canvas(picture));
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        int red = blue.getColor(R.color.red);
        // The search is for an exact pixel value equal to R.color.red.
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel == red));

        // The room's slots change from 30 to 15 minutes: the columns on screen get 4 slots and 3 dividers.
        ViewGroup slots = timeline.getChildAt(0).findViewById(R.id.view_slots);
        // At 30-minute slots, a column has 2 slots and 1 divider, giving 3 children; at 15 minutes
        // it has 4 slots and 3 dividers, giving 7.
        assertEquals(3, slots.getChildCount());
        server.changeRoom("room-blue", "timeUnit", "minutes15");
        waitUntil("the new slots", () -> slots.getChildCount() == 7);
    }

    @Test
    public void hubUpdatesRefreshTheScreenAndDisconnectSignsOut() throws Exception {
        RoomMainActivity blue = open("room-blue").get();
        // The meeting is ended through the app's repository rather than the screen. The screen's
        // refresh and the LED change must therefore come from the hub update.
        app.getComponent().reservationRepository().endMeeting("res-blue-now", org.threeten.bp.ZonedDateTime.now()).blockingGet();

        waitUntil("the refresh", () -> text(blue, R.id.text_availability).startsWith("Available"));
        assertEquals("0xFF00FF00", server.lastLedColour());

        // Disconnecting the pairing code must send the screen back to MainActivity and clear both
        // the auth token and the stored room.
        server.disconnect(CODE);
        waitForScreen(blue, MainActivity.class);
        assertNull(preferences().remindString(PreferenceKeys.AUTH_TOKEN, null));
        assertNull(preferences().remindObject(PreferenceKeys.CURRENT_ROOM, com.cydedor.roomdisplay.data.network.models.response.rooms.Room.class));
    }

    @Test
    public void afterTwoMinutesInTheBackgroundTheAppReopens() throws Exception {
        ActivityController<RoomMainActivity> controller = open("room-blue");
        // Sending the screen to the background is expected to start BackgroundService with
        // ACTION_START.
        controller.pause().stop();

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundService.ACTION_START, service.getAction());
        // Robolectric records started services without running them, so the service is built from
        // the captured intent and given a start command with flags 0 and startId 1.
        BackgroundService background = Robolectric.buildService(BackgroundService.class, service).create().startCommand(0, 1).get();
        // Two minutes and one second, just past the two-minute mark, so the delayed reopen has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2).plusSeconds(1));

        Intent reopened = shadowOf(background).getNextStartedActivity();
        assertNotNull(reopened);
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());
        JsonObject device = server.device(CODE);
        // Reopening leaves the device assigned to room-blue on the server.
        assertEquals("room-blue", device.get("roomId").getAsString());
    }
}
