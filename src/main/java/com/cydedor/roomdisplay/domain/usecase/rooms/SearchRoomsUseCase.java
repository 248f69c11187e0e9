/*
 * Collects room-search filters through chained setters and, when run, passes them to
 * RoomsRepository.searchRooms as a Single. Fields keep their values between runs, so a reused
 * instance repeats the earlier filters unless they are set again.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.common.utils.DateUtils;
import com.cydedor.roomdisplay.data.network.models.enums.SortRequest;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import java.util.Date;

import javax.inject.Inject;

public class SearchRoomsUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private Date fromDate, toDate;
    private Integer pax = null;
    private Boolean availableOnly = null;
    private SortRequest sortRequest;
    /**
     * Paging defaults are page 0 with 300 results, unless setPage or setNumber change them.
     */
    private int page = 0, number = 300;
    private RoomsRepository roomRepository;

    private String locationId;

    @Inject
    public SearchRoomsUseCase(RoomsRepository repository) {
        roomRepository = repository;
    }

    public SearchRoomsUseCase setFromDate(Date from) {
        this.fromDate = from;
        return this;
    }

    public SearchRoomsUseCase setToDate(Date value) {
        this.toDate = value;
        return this;
    }

    public SearchRoomsUseCase setPax(Integer pax) {
        this.pax = pax;
        return this;
    }

    /**
     * The primitive argument is boxed, so once this is called, availableOnly is never null again
     * on this instance.
     */
    public SearchRoomsUseCase setAvailable(boolean availableOnly) {
        this.availableOnly = availableOnly;
        return this;
    }

    public SearchRoomsUseCase setSort(SortRequest sortRequest) {
        this.sortRequest = sortRequest;
        return this;
    }

    public SearchRoomsUseCase setPage(int page) {
        this.page = page;
        return this;
    }

    public SearchRoomsUseCase setNumber(int number) {
        this.number = number;
        return this;
    }

    public SearchRoomsUseCase setLocationId(String locationId) {
        this.locationId = locationId;
        return this;
    }

    @Override
    protected Single buildTask() {
        // A null toDate is replaced by the result of DateUtils.addMinutestoDate(fromDate, 60), and
        // a null sort is sent as null without calling getStringForRequest; pax and availableOnly
        // stay null when they were never set.
        return roomRepository.searchRooms(
                fromDate,
                toDate == null ? DateUtils.addMinutestoDate(fromDate, 60) : toDate,
                pax,
                availableOnly, sortRequest == null ? null : sortRequest.getStringForRequest(),
                page,
                number,
                locationId);
    }
}
