package com.cydedor.roomdisplay.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Identifies this device to the platform.
 */
public class DeviceUtils {

    /**
     * The Android id, which stays the same for this app on this device.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Since Android 8 the value differs per signing key and user. It changes after a factory
        // reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
