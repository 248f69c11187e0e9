/*
 * Picks the first screen from stored state. The room screen opens only when a room, platform id,
 * auth token and refresh token are all saved; otherwise the sign-in screen opens.
 * CodePresenter.onDeviceConnected saves the last three.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainView> {

    @Inject
    public MainPresenter() {
    }

    public void presentView() {
        Room room = getSharedPrefs().remindObject(PreferenceKeys.CURRENT_ROOM, Room.class);
        String platformId = getSharedPrefs().remindString(PreferenceKeys.CURRENT_PLATFORM_ID, null);
        String authToken = getSharedPrefs().remindString(PreferenceKeys.AUTH_TOKEN, null);
        String refreshToken = getSharedPrefs().remindString(PreferenceKeys.REFRESH_TOKEN, null);
        // For example, a saved room and platform id with no refresh token still lead to sign-in.
        if (room == null || platformId == null || authToken == null || refreshToken == null) {
            getView().showSignInScreen();
        }
        else {
            getView().showRoomScreen(room);
        }
    }

}
