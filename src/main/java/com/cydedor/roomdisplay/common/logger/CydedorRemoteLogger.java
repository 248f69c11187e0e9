/*
 * Implements RemoteLogger by passing each call straight to the Bugfender SDK. Custom properties
 * become Bugfender device values of the matching type, and messages are logged at error, warning
 * or debug level under the given tag. initialize starts the SDK and turns on crash reporting.
 */
package com.cydedor.roomdisplay.common.logger;

import android.app.Application;
import android.content.Context;

import com.bugfender.sdk.Bugfender;

public class CydedorRemoteLogger implements RemoteLogger {

    public CydedorRemoteLogger() {
    }

    @Override
    public void initialize(Context context) {
        // initialize Bugfender
        Bugfender.init(context, "YOUR_BUGFENDER_APP_KEY", true);
        Bugfender.enableCrashReporting();
        // UI event logging needs an Application, so it is skipped for any other Context, such as
        // an Activity.
        if (context instanceof Application) {
            Bugfender.enableUIEventLogging((Application) context);
        }
    }

    public void setCustomProperty(String key, String value) {
        Bugfender.setDeviceString(key, value);
    }

    public void setCustomProperty(String key, Boolean value) {
        Bugfender.setDeviceBoolean(key, value);
    }

    public void setCustomProperty(String key, Integer value) {
        Bugfender.setDeviceInteger(key, value);
    }

    public void sendErrorMessage(String tag, String message) {
        Bugfender.e(tag, message);
    }

    public void sendWarningMessage(String tag, String message) {
        Bugfender.w(tag, message);
    }

    public void sendDebugMessage(String tag, String message) {
        Bugfender.d(tag, message);
    }
}
