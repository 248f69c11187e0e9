/*
 * Maps the lowercase action names sent in push data to enum constants.
 */
package com.cydedor.roomdisplay.fcm.service;

public enum PushNotificationAction {
    HEARTBEAT("heartbeat"),
    DEVICE_CONNECTED("device_connected"),
    ROOM_UPDATED("room_updated"),
    SETTINGS_UPDATED("settings_updated"),
    DEVICE_DISCONNECTED("device_disconnected");

    private String value;

    public String getValue() {
        return value;
    }

    PushNotificationAction(String value) {
        this.value = value;
    }

    /**
     * Performs a linear, case-insensitive scan: both room_updated and ROOM_UPDATED give
     * ROOM_UPDATED, while null or any unmatched text gives null instead of throwing.
     */
    public static PushNotificationAction fromString(String text) {
        for (PushNotificationAction action : PushNotificationAction.values()) {
            if (action.value.equalsIgnoreCase(text)) {
                return action;
            }
        }
        return null;
    }
}
