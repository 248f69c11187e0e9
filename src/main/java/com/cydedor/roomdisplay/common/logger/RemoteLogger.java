/*
 * Contract for a remote logging backend: one setup call taking a Context, typed key-value device
 * properties, and tagged messages at three severity levels.
 */
package com.cydedor.roomdisplay.common.logger;

import android.content.Context;

public interface RemoteLogger {

    void initialize(Context context);

    void setCustomProperty(String key, String value);

    void setCustomProperty(String key, Boolean value);

    void setCustomProperty(String key, Integer value);

    void sendErrorMessage(String tag, String message);

    void sendWarningMessage(String tag, String message);

    void sendDebugMessage(String tag, String message);
}
