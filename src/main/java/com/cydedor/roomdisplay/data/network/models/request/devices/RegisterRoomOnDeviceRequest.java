package com.cydedor.roomdisplay.data.network.models.request.devices;

/**
 * Ties a room to the device. The values arrive by position from RoomsListPresenter (room id,
 * device id, pairing code), so the fields are named after what arrives.
 */
public class RegisterRoomOnDeviceRequest {

    private String roomId;
    private String deviceId;
    private String code;

    /**
     * Positional: room id, device id, then code. A swap compiles unnoticed.
     */
    public RegisterRoomOnDeviceRequest(String roomId, String deviceId, String code) {
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.code = code;
    }
}
