package com.cydedor.roomdisplay.data.network.models.request.room;

/**
 * Asks for a room's display credentials on behalf of the app.
 */
public class DisplayCredentialsRequest {

    /**
     * The only body field; its name is the key sent.
     */
    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
