package com.cydedor.roomdisplay.data.network.models.response.devices;

/**
 * The device's status as the platform reports it, e.g. "connected".
 */
public class DeviceStatusResponse {

    private String status;

    /**
     * Null when the answer has no status key, so compare with the literal on the left.
     */
    public String getStatus() {
        return status;
    }
}
