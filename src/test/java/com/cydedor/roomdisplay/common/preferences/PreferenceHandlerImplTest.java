/*
 * Checks that PreferenceHandlerImpl, built on the Robolectric application, round-trips strings,
 * objects and lists and removes keys on forget or on a null object.
 */
package com.cydedor.roomdisplay.common.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHandlerImplTest {

    /**
     * A new handler per test, since JUnit creates a new instance for each test method.
     */
    private final PreferenceHandler handler = new PreferenceHandlerImpl(RuntimeEnvironment.getApplication());

    @Test
    public void keepsStringsAndForgetsThem() {
        handler.rememberString(PreferenceKeys.AUTH_TOKEN, "token");
        assertEquals("token", handler.remindString(PreferenceKeys.AUTH_TOKEN, null));
        handler.forget(PreferenceKeys.AUTH_TOKEN);
        assertFalse(handler.isRemember(PreferenceKeys.AUTH_TOKEN));
        // After forget, the caller's default comes back instead of the old value.
        assertEquals("none", handler.remindString(PreferenceKeys.AUTH_TOKEN, "none"));
    }

    @Test
    public void objectsComeBackAndNullClearsTheKey() {
        // The room is parsed with Gson, so the stored object includes a nested reservation with
        // zoned times and a private flag.
        Room room = new Gson().fromJson("{\"id\":\"r1\",\"name\":\"Blue\",\"enableCheckIn\":true,"
                + "\"reservations\":[{\"id\":\"m1\",\"title\":\"Standup\",\"created\":\"2026-12-12T08:00:00Z\","
                + "\"start\":\"2026-12-12T09:00:00Z\",\"end\":\"2026-12-12T10:00:00Z\",\"isPrivate\":true,"
                + "\"timeZone\":{\"iana\":\"Europe/Amsterdam\"}}]}", Room.class);
        handler.rememberObject(PreferenceKeys.CURRENT_ROOM, room);
        Room stored = handler.remindObject(PreferenceKeys.CURRENT_ROOM, Room.class);
        assertEquals("Blue", stored.getName());
        assertTrue(stored.isEnableCheckIn());
        // Only the instant is compared, so the start may come back in another zone representation
        // and still pass.
        assertEquals(room.getReservations().get(0).getStart().toInstant(), stored.getReservations().get(0).getStart().toInstant());
        assertTrue(stored.getReservations().get(0).isPrivate());

        // A String stored with rememberObject must read back unchanged with remindString.
        handler.rememberObject(PreferenceKeys.PN_TOKEN, "push-token");
        assertEquals("push-token", handler.remindString(PreferenceKeys.PN_TOKEN, null));

        // Storing null removes the key: both the object read and the string read then give null.
        handler.rememberObject(PreferenceKeys.CURRENT_ROOM, null);
        assertNull(handler.remindObject(PreferenceKeys.CURRENT_ROOM, Room.class));
        assertNull(handler.remindString(PreferenceKeys.CURRENT_ROOM, null));
    }

    @Test
    public void listsComeBackInOrder() {
        // An unknown key yields an empty list, not null.
        assertTrue(handler.remindListObject("LIST", String.class).isEmpty());
        handler.rememberListObject("LIST", Arrays.asList("a", "b"));
        ArrayList<String> list = handler.remindListObject("LIST", String.class);
        assertEquals(Arrays.asList("a", "b"), list);
    }
}
