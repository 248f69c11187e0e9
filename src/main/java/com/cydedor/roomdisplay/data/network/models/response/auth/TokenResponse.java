package com.cydedor.roomdisplay.data.network.models.response.auth;

/**
 * The tokens a room's display credentials carry.
 */
public class TokenResponse {

    /**
     * The field names must match the keys in the answer.
     */
    private String authToken;
    private String refreshToken;

}
