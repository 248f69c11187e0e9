/*
 * Fetches display credentials for one room as an RxJava Single from the rooms repository. with()
 * stores the room id and buildTask reads it when it runs, so with() must be called before
 * execution.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetDisplayCredentialsUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private RoomsRepository roomsRepository;
    /**
     * Null until with() sets it.
     */
    private String roomId;

    @Inject
    public GetDisplayCredentialsUseCase(RoomsRepository roomsRepository) {
        this.roomsRepository = roomsRepository;
    }

    public GetDisplayCredentialsUseCase with(String roomId) {
        this.roomId = roomId;
        return this;
    }

    @Override
    protected Single buildTask() {
        return roomsRepository.getDisplayCredentials(roomId);
    }
}
