/*
 * Loads one room as an RxJava Single, optionally with its reservations over a date range. Four
 * chained setters store the id, the reservation flag and the two dates. buildTask passes them
 * unchanged to the rooms repository, with no defaults applied here.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import java.util.Date;

import javax.inject.Inject;

public class GetRoomByIdUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private RoomsRepository roomRepository;
    private String roomId;
    /**
     * Boxed Boolean, so it stays null when withIncludeReservations is never called, and null is
     * what the repository receives.
     */
    private Boolean includeReservations;
    private Date dateFrom;
    private Date dateTo;

    @Inject
    public GetRoomByIdUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    public GetRoomByIdUseCase withRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public GetRoomByIdUseCase withIncludeReservations(Boolean includeReservations) {
        this.includeReservations = includeReservations;
        return this;
    }

    public GetRoomByIdUseCase withDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
        return this;
    }

    public GetRoomByIdUseCase withDateTo(Date dateTo) {
        this.dateTo = dateTo;
        return this;
    }

    @Override
    protected Single buildTask() {
        // The argument order differs from the setters: id, from, to, then the flag.
        return roomRepository.getRoom(roomId, dateFrom, dateTo, includeReservations);
    }
}
