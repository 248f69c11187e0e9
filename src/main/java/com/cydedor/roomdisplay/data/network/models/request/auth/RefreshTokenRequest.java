/*
 * Body for a token refresh call. Its only field is refreshToken.
 */
package com.cydedor.roomdisplay.data.network.models.request.auth;

/**
 * Token refresh body.
 */
public class RefreshTokenRequest {

    private String refreshToken;
}
