/*
 * Envelope carrying a single TokenResponse under data; getData returns null until Gson or setData
 * fills it.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import com.cydedor.roomdisplay.data.network.models.response.auth.TokenResponse;

public class RoomDisplayCredentialsDataResponse {

    private TokenResponse data;

    public TokenResponse getData() {
        return data;
    }

    public void setData(TokenResponse data) {
        this.data = data;
    }
}
