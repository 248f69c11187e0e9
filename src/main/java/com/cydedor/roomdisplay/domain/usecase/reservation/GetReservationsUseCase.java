/*
 * Builds a paged reservation query against the rooms repository as an RxJava Single. Callers chain
 * setters for the date range, page, page size and room ids, and buildTask reads those fields when
 * it runs. When no end date is set, it falls back to one hour after the start.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.common.utils.DateUtils;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class GetReservationsUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private RoomsRepository roomRepository;
    private Date fromDate;
    private Date toDate;
    /**
     * Defaults to the first page (0) with 50 entries per page unless setPage or setNumber change
     * them.
     */
    private int page = 0;
    private int number = 50;
    private List<String> roomIds;

    @Inject
    public GetReservationsUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    public GetReservationsUseCase setFromDate(Date fromDate) {
        this.fromDate = fromDate;
        return this;
    }

    public GetReservationsUseCase setToDate(Date toDate) {
        this.toDate = toDate;
        return this;
    }

    public GetReservationsUseCase setPage(int page) {
        this.page = page;
        return this;
    }

    public GetReservationsUseCase setNumber(int number) {
        this.number = number;
        return this;
    }

    public GetReservationsUseCase setRoomIds(List<String> roomIds) {
        this.roomIds = roomIds;
        return this;
    }


    @Override
    protected Single buildTask() {
        // Example: fromDate 10:00 with no toDate queries 10:00 to 11:00 via
        // DateUtils.addMinutestoDate. fromDate is passed as is and the fallback is derived from
        // it, so it must be set before execution.
        return roomRepository.getReservations(
                fromDate,
                toDate == null ? DateUtils.addMinutestoDate(fromDate, 60) : toDate,
                page,
                number,
                roomIds);
    }
}
