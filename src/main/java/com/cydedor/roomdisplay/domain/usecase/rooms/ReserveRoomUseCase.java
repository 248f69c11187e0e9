/*
 * Books a room for a time window, head count and member as an RxJava Single. Chained with* setters
 * store the five values, and buildTask forwards them unchanged to the rooms repository. Nothing is
 * validated or defaulted here, so unset values go through as null.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

public class ReserveRoomUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private RoomsRepository repository;

    private String roomId;
    private ZonedDateTime fromDate;
    private ZonedDateTime toDate;
    /**
     * Boxed Integer fed from the int passed to withPersons, so it is null only when withPersons is
     * never called.
     */
    private Integer persons;
    private String memberId;

    @Inject
    public ReserveRoomUseCase(RoomsRepository repository) {
        this.repository = repository;
    }

    public ReserveRoomUseCase withRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public ReserveRoomUseCase withFromDate(ZonedDateTime fromDate) {
        this.fromDate = fromDate;
        return this;
    }

    public ReserveRoomUseCase withToDate(ZonedDateTime toDate) {
        this.toDate = toDate;
        return this;
    }

    public ReserveRoomUseCase withPersons(int persons) {
        this.persons = persons;
        return this;
    }

    public ReserveRoomUseCase withMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    @Override
    protected Single buildTask() {
        // The order matters: room, from, to, persons, member, matching the repository call's
        // parameters.
        return repository.reserveRoom(roomId, fromDate, toDate, persons, memberId);
    }
}
