/*
 * Callbacks RoomsListPresenter uses to drive the room list screen. They render the loaded rooms,
 * redraw the rows whose selection changed and prompt for a missing selection. They also report the
 * start of a choice, no-permission errors and a completed choice.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import com.cydedor.roomdisplay.presentation.base.view.BaseView;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models.RoomViewModel;

import java.util.List;

public interface RoomsListView extends BaseView<RoomsListPresenter> {

    void showRooms(List<RoomViewModel> rooms);

    void showSelectedRoom(int previousPosition, int selectedRoomPosition);

    void showErrorSelectRoom();

    void onChooseRoomStarted();

    void showAccessForbiddenError();

    void showOnRoomSelected();
}
