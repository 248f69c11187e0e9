package com.bugfender.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Bugfender remote logging SDK, which no registry serves: the members the app
 * calls, writing to android.util.Log instead of a remote service.
 */
public class Bugfender {

    private static final String TAG = "Bugfender";

    public static void init(Context context, String appKey, boolean debug) {
        Log.i(TAG, "init");
    }

    public static void enableCrashReporting() {
        Log.i(TAG, "crash reporting enabled");
    }

    public static void enableUIEventLogging(Application application) {
        Log.i(TAG, "UI event logging enabled");
    }

    public static void setDeviceString(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void setDeviceBoolean(String key, Boolean value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void setDeviceInteger(String key, Integer value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
