/*
 * Drives the room-picking screen. presentView stores the code and starts a name-sorted room
 * search; results become RoomViewModel entries in mRooms, the list the view shows, so grid
 * positions index straight into it. A row tap updates selectedRoomPosition and the selected flags.
 * Confirming registers the selected room with the device using the stored code. On success the
 * room is saved to shared preferences under CURRENT_ROOM, then the view navigates away.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.common.utils.DateUtils;
import com.cydedor.roomdisplay.data.network.models.enums.SortRequest;
import com.cydedor.roomdisplay.data.network.models.response.auth.TokenResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterRoomOnDeviceUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetDisplayCredentialsUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.SearchRoomsUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models.RoomViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

public class RoomsListPresenter extends BasePresenter<RoomsListView> {

    private SearchRoomsUseCase searchRoomsUseCase;
    private RegisterRoomOnDeviceUseCase registerRoomOnDeviceUseCase;
    private GetDisplayCredentialsUseCase credentialsUseCase;

    /**
     * showRooms hands this same list object to the view, so selection flags changed here are what
     * the redrawn rows read.
     */
    private List<RoomViewModel> mRooms = new ArrayList<>();
    /**
     * -1 means nothing is selected; any other value is an index into mRooms.
     */
    private int selectedRoomPosition = -1;

    private String code;

    @Inject
    public RoomsListPresenter(SearchRoomsUseCase searchRoomsUseCase,
            RegisterRoomOnDeviceUseCase registerRoomOnDeviceUseCase,
            GetDisplayCredentialsUseCase credentialsUseCase) {
        this.searchRoomsUseCase = searchRoomsUseCase;
        this.registerRoomOnDeviceUseCase = registerRoomOnDeviceUseCase;
        this.credentialsUseCase = credentialsUseCase;
    }

    /**
     * Call only with the view attached, since the search's onStart calls getView right away.
     */
    public void presentView(String code) {
        this.code = code;
        getRooms();
    }

    /**
     * Example: with nothing selected, tapping 3 sets the position to 3 and reports (-1, 3).
     * Tapping 5 next clears row 3, selects 5 and reports (3, 5). Tapping 5 again returns early and
     * changes nothing.
     */
    public void onRoomSelected(int position) {
        int previousPosition = selectedRoomPosition;
        if (selectedRoomPosition != -1) {
            if (selectedRoomPosition == position) {
                return;
            }

            // Remove previous selected
            mRooms.get(selectedRoomPosition).setSelected(false);
        }

        // Set newly selected
        selectedRoomPosition = position;

        mRooms.get(position).setSelected(true);

        getView().showSelectedRoom(previousPosition, selectedRoomPosition);
    }

    /**
     * Searches rooms sorted by name over a window from now to DateUtils.addDayToDate(now, 1). Sort
     * and dates are set on the use case before execute is called.
     */
    private void getRooms() {
        searchRoomsUseCase.setSort(SortRequest.NAME);
        searchRoomsUseCase.setFromDate(new Date());
        searchRoomsUseCase.setToDate(DateUtils.addDayToDate(new Date(), 1));
        addDisposable(searchRoomsUseCase.execute(new SearchRoomsSubscriber()));
    }

    /**
     * Confirm action: with no selection the view prompts the user; otherwise the selected room is
     * registered with this device.
     */
    public void onRoomSelected(String deviceId) {
        if (selectedRoomPosition == -1) {
            getView().showErrorSelectRoom();
        } else {
            Room room = mRooms.get(selectedRoomPosition).getRoom();
            registerRoomOnDevice(deviceId, room);
        }
    }

    /**
     * Requests display credentials for the room's id; GetDisplayCredentialsSubscriber handles the
     * result.
     */
    private void getDisplayCredentials(Room room) {
        addDisposable(credentialsUseCase.with(room.getId()).execute(new GetDisplayCredentialsSubscriber()));
    }

    private void registerRoomOnDevice(String deviceId, Room room) {
        addDisposable(
                registerRoomOnDeviceUseCase.with(code, deviceId, room.getId())
                        .execute(new DefaultCompletableObserver() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                getView().showProgress(true, null);
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                if (!isViewAttached()) {
                                    return;
                                }
                                getView().showProgress(false, null);
                                // The room is persisted first and only then is the view told to
                                // navigate. Keep this order if the next screen reads CURRENT_ROOM.
                                getSharedPrefs().rememberObject(PreferenceKeys.CURRENT_ROOM, room);
                                getView().showOnRoomSelected();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (!isViewAttached()) {
                                    return;
                                }
                                getView().showError(e.getMessage());
                                getView().showProgress(false, null);
                            }
                        })
        );
    }

    /**
     * Handles the credentials request. Start triggers the button animation, and success navigates
     * and stores the selected room. An HTTP 403 shows the no-permission alert, while any other
     * error shows its message.
     */
    private class GetDisplayCredentialsSubscriber extends DefaultSingleObserver<TokenResponse> {

        @Override
        protected void onStart() {
            super.onStart();
            getView().onChooseRoomStarted();
        }

        @Override
        public void onSuccess(TokenResponse tokenResponse) {
            super.onSuccess(tokenResponse);
            if (!isViewAttached()) {
                return;
            }
            getView().showOnRoomSelected();
            // selectedRoomPosition is read when the response arrives, so this stores whichever
            // room is selected at that moment.
            getSharedPrefs().rememberObject(PreferenceKeys.CURRENT_ROOM, mRooms.get(selectedRoomPosition).getRoom());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) {
                return;
            }

            if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                getView().showAccessForbiddenError();
            } else {
                getView().showError(e.getMessage());
            }
        }
    }

    private class SearchRoomsSubscriber extends DefaultSingleObserver<List<Room>> {

        @Override
        protected void onStart() {
            super.onStart();
            getView().showProgress(true, null);
        }

        @Override
        public void onSuccess(List<Room> rooms) {
            super.onSuccess(rooms);
            // Each room is appended to mRooms as unselected, keeping the search's name order so
            // positions match the grid.
            for (Room room : rooms) {
                mRooms.add(new RoomViewModel(room, false));
            }

            getView().showRooms(mRooms);
            getView().showProgress(false, null);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) {
                return;
            }
            // Search errors are logged, the progress indicator hidden and the message shown.
            e.printStackTrace();
            getView().showProgress(false, null);
            getView().showError(e.getMessage());
        }
    }
}
