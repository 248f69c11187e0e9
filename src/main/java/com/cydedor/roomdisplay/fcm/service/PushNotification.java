/*
 * Carries a platform id, an action and a token pair between components as a Parcelable. The Parcel
 * constructor and writeToParcel must stay in step, each handling the four strings in the order
 * platformId, action, authToken, refreshToken.
 */
package com.cydedor.roomdisplay.fcm.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push or hub message as the app broadcasts it inside itself (extra "PUSH_NOTIFICATION").
 */
public class PushNotification implements Parcelable {

    private final String platformId;
    private final PushNotificationAction action;
    private final String authToken;
    private final String refreshToken;

    /**
     * All fields are final, so an instance cannot change after construction or unparceling.
     */
    public PushNotification(String platformId, PushNotificationAction action, String authToken, String refreshToken) {
        this.platformId = platformId;
        this.action = action;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
    }

    /**
     * The read order must match writeToParcel exactly; a new field would have to be added at the
     * same position on both sides.
     */
    protected PushNotification(Parcel in) {
        platformId = in.readString();
        // The action travels as its string value and is turned back into the enum through
        // PushNotificationAction.fromString.
        action = PushNotificationAction.fromString(in.readString());
        authToken = in.readString();
        refreshToken = in.readString();
    }

    public static final Creator<PushNotification> CREATOR = new Creator<PushNotification>() {
        @Override
        public PushNotification createFromParcel(Parcel in) {
            return new PushNotification(in);
        }

        @Override
        public PushNotification[] newArray(int size) {
            return new PushNotification[size];
        }
    };

    public String getPlatformId() {
        return platformId;
    }

    public PushNotificationAction getAction() {
        return action;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platformId);
        dest.writeString(action.getValue());
        dest.writeString(authToken);
        dest.writeString(refreshToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
