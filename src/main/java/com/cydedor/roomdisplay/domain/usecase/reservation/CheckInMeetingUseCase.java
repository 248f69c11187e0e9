/*
 * Wraps a check-in request for one reservation as an RxJava Single. The caller first stores the
 * reservation id through with(). buildTask then builds the repository call from that stored id, so
 * with() has to come before execution.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

public class CheckInMeetingUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private ReservationRepository reservationRepository;
    /**
     * Null until with() sets it, and read only when buildTask runs.
     */
    private String reservationId;


    @Inject
    public CheckInMeetingUseCase(ReservationRepository reservationRepository) {
        this.reservationRepository = reservationRepository;
    }

    /**
     * Returns this so the call can be chained straight into execution.
     */
    public CheckInMeetingUseCase with(String reservationId) {
        this.reservationId = reservationId;
        return this;
    }


    @Override
    protected Single buildTask() {
        return reservationRepository.checkInMeeting(reservationId);
    }
}
