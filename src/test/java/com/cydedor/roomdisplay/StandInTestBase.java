package com.cydedor.roomdisplay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.standin.PlatformServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * Runs the app against the stand-in platform server: its address is stored in the server setting
 * before any screen starts, RxJava runs synchronously, and the device has an Android id, the
 * platform's time zone and the overlay permission, as the user grants it at first start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    protected static final String DEVICE_ID = "tablet-0001";

    protected PlatformServer server;
    protected RoomDisplayApp app;

    @Before
    public void startStandIn() throws Exception {
        // Trampoline runs the work on the calling thread, so blockingGet calls and UI updates
        // finish inside the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new PlatformServer();
        server.start();
        // The default zone is set to the server's before any date is built, so local day
        // boundaries agree with the server.
        TimeZone.setDefault(TimeZone.getTimeZone(server.timeZoneId()));
        app = (RoomDisplayApp) RuntimeEnvironment.getApplication();
        // Stored before any component makes a call, so requests go to this server.
        preferences().rememberString(PreferenceKeys.SERVER_ADDRESS, server.url());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void stopStandIn() throws Exception {
        // ButterKnife's debounced clicks are enabled again by a posted task, shared by all tests.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected PreferenceHandler preferences() {
        return app.getComponent().preferenceHandler();
    }

    /** Runs the main looper until the condition holds; hub messages arrive from other threads. */
    protected void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 15 seconds, every 50 ms; idling before each check lets posted work run
        // first.
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("Timed out waiting for " + what);
    }

    /** Waits until the screen has started one of the given class, and returns its intent. */
    protected Intent waitForScreen(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        // The one-element array lets the lambda hand the found intent out.
        waitUntil(screen.getSimpleName(), () -> (found[0] = nextStarted(from, screen)) != null);
        return found[0];
    }

    /** The activities a screen started, in order, until the one of the given class. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = nextStarted(from, screen);
        if (intent == null) {
            throw new AssertionError(screen.getSimpleName() + " was not started");
        }
        return intent;
    }

    private static Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        Intent intent;
        // getNextStartedActivity consumes each intent, so intents of other classes before the
        // match are dropped and a later call sees only newer ones.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }
}
