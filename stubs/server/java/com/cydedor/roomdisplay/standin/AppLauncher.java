package com.cydedor.roomdisplay.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.common.utils.DateUtils;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

/**
 * Starts the app in its host, Robolectric, on a 1280x800 tablet: the stand-in server runs on
 * localhost, its address goes into the server setting, the tablet takes the platform's time zone,
 * and MainActivity starts through
 * RoomDisplayApp. The launcher then follows the screens the app opens, prints the texts of the
 * one it reaches and writes its picture to target/screen.png.
 *
 * <p>With -Droom=ROOM_ID (e.g. room-blue) the display is first paired with that room at the
 * stand-in, as the pairing and room list screens would leave it, so the room screen opens.
 * Run it with the README's start command; the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static final String PAIRING_CODE = "13579";

    @Test
    public void start() throws Exception {
        PlatformServer server = new PlatformServer();
        server.start();
        TimeZone.setDefault(TimeZone.getTimeZone(server.timeZoneId()));
        try {
            RoomDisplayApp app = (RoomDisplayApp) RuntimeEnvironment.getApplication();
            PreferenceHandler preferences = app.getComponent().preferenceHandler();
            preferences.rememberString(PreferenceKeys.SERVER_ADDRESS, server.url());
            // Robolectric lets this run set ANDROID_ID, which pair reads back; on a device the
            // system sets it and refuses an app's write.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "tablet-0001");
            // The user's part at first start: the overlay permission is granted.
            ShadowSettings.setCanDrawOverlays(true);
            String roomId = System.getProperty("room");
            if (roomId != null && !roomId.isEmpty()) {
                pair(app, roomId);
            }

            Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent next;
            while ((next = nextScreen(screen)) != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }

            System.out.println("Screen: " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
            View root = screen.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // The timeline draws a reservation at once, and with its organiser's avatar once that has
            // loaded.
            for (int frame = 0; frame < 3; frame++) {
                root.draw(new Canvas(picture));
                for (int i = 0; i < 10; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(100);
                }
            }
            File file = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
        } finally {
            server.shutdown();
        }
    }

    /** The next screen of this app that the current one started, or null. */
    private static Intent nextScreen(Activity screen) {
        Intent intent;
        while ((intent = shadowOf(screen).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(screen.getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Leaves the display paired with the room, as the pairing and room list screens do: the device
     * registered under PAIRING_CODE, tokens and platform stored, the room tied to the device at
     * the stand-in and stored as the current room.
     */
    public static void pair(RoomDisplayApp app, String roomId) {
        PreferenceHandler preferences = app.getComponent().preferenceHandler();
        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        app.getComponent().devicesRepository().registerDevice(PAIRING_CODE, deviceId, app.getPackageName(), "Tablet", "1.0", null).blockingAwait();
        preferences.rememberString(PreferenceKeys.GENERATED_CODE, PAIRING_CODE);
        preferences.rememberString(PreferenceKeys.CURRENT_PLATFORM_ID, "platform-hq");
        preferences.rememberString(PreferenceKeys.AUTH_TOKEN,
                app.getComponent().authRepository().signIn("admin@cydedor.example", "secret").blockingGet().getAuthToken());
        preferences.rememberString(PreferenceKeys.REFRESH_TOKEN, "refresh");
        app.getComponent().devicesRepository().registerRoomOnDevice(PAIRING_CODE, deviceId, roomId).blockingAwait();
        Date today = DateUtils.getStartOfDay(new Date());
        preferences.rememberObject(PreferenceKeys.CURRENT_ROOM,
                app.getComponent().roomsRepository().getRoom(roomId, today, DateUtils.addDayToDate(today, 1), true).blockingGet());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
