package com.cydedor.roomdisplay.data.network.models.request.auth;

/**
 * Sign-in body: the app's id and the user's credentials.
 */
public class AuthRequest {

    /**
     * There are no getters. The fields are read by reflection when the body is serialized, so
     * their names are the JSON keys.
     */
    private String appId;
    private String username;
    private String password;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
