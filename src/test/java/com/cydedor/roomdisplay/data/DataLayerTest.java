/*
 * Drives the repositories from the app component against the PlatformServer started by
 * StandInTestBase, signing in before each test and blocking on every Rx result. The tests cover
 * parsing of rooms and reservations, parceling, UTC request windows, bearer authorisation, booking
 * conflicts, guest-code unlocking, device status and schedule queries.
 */
package com.cydedor.roomdisplay.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.cydedor.roomdisplay.StandInTestBase;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.common.utils.DateUtils;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import retrofit2.HttpException;

/**
 * The data layer as the app's component wires it, against the stand-in server.
 */
public class DataLayerTest extends StandInTestBase {

    private RoomsRepository rooms;
    private ReservationRepository reservations;

    @Before
    public void signIn() {
        // The token is stored before the repositories are fetched, so their requests carry it;
        // callsWithoutTheBearerTokenAreRefused removes it again.
        preferences().rememberString(PreferenceKeys.AUTH_TOKEN,
                app.getComponent().authRepository().signIn("admin@cydedor.example", "secret").blockingGet().getAuthToken());
        rooms = app.getComponent().roomsRepository();
        reservations = app.getComponent().reservationRepository();
    }

    private Room room(String id) {
        // Asks for one whole day, from the start of today to one day later.
        Date today = DateUtils.getStartOfDay(new Date());
        return rooms.getRoom(id, today, DateUtils.addDayToDate(today, 1), true).blockingGet();
    }

    @Test
    public void roomComesWithItsReservationsInTheRoomsZone() {
        Room blue = room("room-blue");

        assertEquals("Blue", blue.getName());
        assertEquals(server.timeZoneId(), blue.getTimeZone().getIana());
        assertEquals(2, blue.getReservations().size());
        Reservation current = blue.getCurrentReservation();
        assertEquals("Design review", current.getTitle());
        // The parsed start keeps the room's zone, the same id the base class set as the default.
        assertEquals(ZoneId.of(server.timeZoneId()), current.getStart().getZone());
        assertTrue(current.isCheckedIn());
        assertFalse(current.isPrivate());
        assertTrue(blue.getNextReservation().isPrivate());
        // Avatar links are expected to be absolute, prefixed with the server's url.
        assertTrue(current.getOrganizers().get(0).getAvatar().getMedium().startsWith(server.url()));
        assertFalse(blue.isRoomAvailableNow());
    }

    @Test
    public void aRoomPassedBetweenScreensKeepsItsMinimumLengthAndCheckIn() {
        Parcel parcel = Parcel.obtain();
        room("room-blue").writeToParcel(parcel, 0);
        // The read position is reset to 0 first; otherwise createFromParcel would start after the
        // written data.
        parcel.setDataPosition(0);
        Room passed = Room.CREATOR.createFromParcel(parcel);

        assertEquals(Integer.valueOf(30), passed.getMinimumReservationLengthInMinutes());
        assertTrue(passed.getCurrentReservation().isCheckedIn());
    }

    @Test
    public void aWindowIsSentAsUtcWhateverTheTabletsZone() {
        // The default zone is moved away from the server's zone, yet a five-minute window from now
        // (300000 ms) must still match only the current meeting.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+5"));
        Date now = new Date();
        Room blue = rooms.getRoom("room-blue", now, new Date(now.getTime() + 5 * 60_000), true).blockingGet();

        assertEquals(1, blue.getReservations().size());
        assertEquals("Design review", blue.getReservations().get(0).getTitle());
    }

    @Test(expected = HttpException.class)
    public void callsWithoutTheBearerTokenAreRefused() {
        preferences().forget(PreferenceKeys.AUTH_TOKEN);
        room("room-blue");
    }

    @Test
    public void anOverlappingReservationIsRefused() {
        ZonedDateTime now = ZonedDateTime.now();
        try {
            // Thirty minutes from now overlap the current meeting, so the server must answer 409;
            // reaching the end without an exception fails the test.
            rooms.reserveRoom("room-blue", now, now.plusMinutes(30), null, null).blockingGet();
        } catch (HttpException e) {
            assertEquals(409, e.code());
            return;
        }
        throw new AssertionError("The overlapping reservation was accepted");
    }

    @Test
    public void onlyTheReservationsGuestCodeUnlocks() {
        // Completable.blockingGet returns the error instead of throwing, so the refused code is
        // checked as a 403 HttpException.
        Throwable refused = reservations.unlockRoomWithCode("res-orange-now", "000000").blockingGet();
        assertEquals(403, ((HttpException) refused).code());

        // blockingAwait throws on error, so reaching the next line means the code was accepted;
        // the server record then shows the reservation unlocked.
        reservations.unlockRoomWithCode("res-orange-now", "432100").blockingAwait();
        assertTrue(server.reservation("res-orange-now").get("unlocked").getAsBoolean());
    }

    @Test
    public void theDeviceIsConnectedOnlyOnceItShowsARoom() {
        DevicesRepository devices = app.getComponent().devicesRepository();
        // A registered device reports false until a room is registered on it.
        devices.registerDevice("11111", DEVICE_ID, app.getPackageName(), "Tablet", "1.0", null).blockingAwait();
        assertFalse(devices.getDeviceStatus(DEVICE_ID, app.getPackageName()).blockingGet());

        devices.registerRoomOnDevice("11111", DEVICE_ID, "room-green").blockingAwait();
        assertTrue(devices.getDeviceStatus(DEVICE_ID, app.getPackageName()).blockingGet());
    }

    @Test
    public void weekScheduleAndConnectedOccupationComeFromTheData() {
        assertNotNull(rooms.getWeekSchedule("week-always").blockingGet().getCurrentDaySchedule());
        // withHour(0) keeps the current minutes and seconds, so at 14:35 the window starts at
        // 00:35 today and ends a day later.
        ZonedDateTime start = ZonedDateTime.now().withHour(0);
        // The occupation asked for room-purple lists room-green first.
        assertEquals("room-green", rooms.getConnectedRoomsOccupation(java.util.Collections.singletonList("room-purple"),
                start, start.plusDays(1)).blockingGet().get(0).getRoomId());
    }
}
