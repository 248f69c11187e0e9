/*
 * Shared constant strings: app identifier, API version and a broadcast filter name.
 */
package com.cydedor.roomdisplay.common.constants;

public interface Constants {

	String APP_ID = "YOUR_APP_ID";
	String API_VERSION = "1.0";

	interface IntentFilters {
		String FCM_NOTIFICATION = "FCM_NOTIFICATION";
	}
}
