/*
 * Fetches room settings as an RxJava Single from the rooms repository, always passing true for the
 * server flag because no setter changes it.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetRoomSettingsUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private RoomsRepository roomRepository;
    /**
     * Only the initializer sets this field, so buildTask sends true every time.
     */
    private boolean getFromServer = true;

    @Inject
    public GetRoomSettingsUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    @Override
    protected Single buildTask() {
        return roomRepository.getRoomsSettings(getFromServer);
    }
}
