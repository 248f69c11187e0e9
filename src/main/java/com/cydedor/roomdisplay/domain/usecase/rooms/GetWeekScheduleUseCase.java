/*
 * Fetches a week schedule as an RxJava Single from the rooms repository, using the id stored by
 * setWeekScheduleId.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetWeekScheduleUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private RoomsRepository roomRepository;
    /**
     * Stays null unless setWeekScheduleId is called, in which case buildTask passes null to the
     * repository.
     */
    private String weekScheduleId = null;

    @Inject
    public GetWeekScheduleUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    public GetWeekScheduleUseCase setWeekScheduleId(String weekScheduleId) {
        this.weekScheduleId = weekScheduleId;
        return this;
    }


    @Override
    protected Single buildTask() {
        return roomRepository.getWeekSchedule(weekScheduleId);
    }

}
