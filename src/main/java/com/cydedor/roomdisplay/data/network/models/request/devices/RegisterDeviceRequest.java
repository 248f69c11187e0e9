package com.cydedor.roomdisplay.data.network.models.request.devices;

/**
 * Registers the device under the pairing code the screen shows. The values arrive by position from
 * CodePresenter.registerDevice, so the fields are named after what arrives.
 */
public class RegisterDeviceRequest {

    private String code;
    private String deviceId;
    private String packageName;
    private String deviceModel;
    private String appVersion;
    private String pnToken;
    private String platform;

    /**
     * Seven strings in a fixed order. Swapping two arguments at the call site compiles without
     * warning and sends the wrong values.
     */
    public RegisterDeviceRequest(String code, String deviceId, String packageName, String deviceModel,
                                 String appVersion, String pnToken, String platform) {
        this.code = code;
        this.deviceId = deviceId;
        this.packageName = packageName;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
        this.pnToken = pnToken;
        this.platform = platform;
    }
}
