/*
 * The two destinations MainPresenter can send the start-up screen to: sign-in, or a saved room.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

public interface MainView extends BaseView<MainPresenter> {
    void showSignInScreen();
    void showRoomScreen(Room room);
}
