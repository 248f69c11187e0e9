package com.cydedor.roomdisplay.data.network.models.response.auth;

import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;

import java.util.List;

/**
 * What sign-in returns: the user's tokens and the platforms the user belongs to.
 */
public class AuthTokenAndPlatforms {

    private String authToken;
    private String refreshToken;
    /**
     * There are no setters. Deserialization fills the fields, so a missing platforms key leaves
     * null rather than an empty list.
     */
    private List<Platform> platforms;

    public String getAuthToken() {
        return authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public List<Platform> getPlatforms() {
        return platforms;
    }
}
