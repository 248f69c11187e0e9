/*
 * Queries the occupation of a list of rooms over a time window as an RxJava Single. Setters store
 * the room ids and the window, and buildTask forwards them to the rooms repository. When no end
 * was set, it fills one in one hour after the start.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

public class GetConnectedRoomsOccupationUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private RoomsRepository roomRepository;
    private ZonedDateTime fromDate;
    private ZonedDateTime toDate;
    private List<String> roomIds;

    @Inject
    public GetConnectedRoomsOccupationUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    public GetConnectedRoomsOccupationUseCase setFromDate(ZonedDateTime fromDate) {
        this.fromDate = fromDate;
        return this;
    }

    public GetConnectedRoomsOccupationUseCase setToDate(ZonedDateTime toDate) {
        this.toDate = toDate;
        return this;
    }

    public GetConnectedRoomsOccupationUseCase setRoomIds(List<String> roomIds) {
        this.roomIds = roomIds;
        return this;
    }

    @Override
    protected Single buildTask() {
        // Example: fromDate 09:30 with no toDate gives 09:30 to 10:30. fromDate must be set, since
        // plusMinutes is called on it when toDate is null.
        return roomRepository.getConnectedRoomsOccupation(
                roomIds,
                fromDate,
                toDate == null ? fromDate.plusMinutes(60) : toDate);
    }
}
