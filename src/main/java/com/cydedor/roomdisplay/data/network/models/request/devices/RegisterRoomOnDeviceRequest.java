package com.cydedor.roomdisplay.data.network.models.request.devices;

/**
 * Ties a room to the device.
 */
public class RegisterRoomOnDeviceRequest {

    private String roomId;
    private String roomName;
    private String deviceId;

    public RegisterRoomOnDeviceRequest(String roomId, String roomName, String deviceId) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.deviceId = deviceId;
    }
}
