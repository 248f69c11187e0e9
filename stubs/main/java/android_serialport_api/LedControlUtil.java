package android_serialport_api;

import android.util.Log;

/**
 * Stand-in for the LED bar's serial driver (a device this machine lacks): it keeps and logs the
 * last colour it was told to show.
 */
public class LedControlUtil {

    private static String lastColour;

    public void AllYellowOn() {
        show("yellow");
    }

    public void AllGreenOn() {
        show("green");
    }

    public void AllRedOn() {
        show("red");
    }

    private static void show(String colour) {
        lastColour = colour;
        Log.d("LedControlUtil", "All LEDs " + colour);
    }
}
