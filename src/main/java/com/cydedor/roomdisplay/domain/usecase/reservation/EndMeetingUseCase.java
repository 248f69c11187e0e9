/*
 * Wraps an end-meeting request as an RxJava Single that passes a reservation id and a time to the
 * reservation repository. with() stores both values and buildTask reads them only when it runs, so
 * with() must be called first; until then both are null.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

public class EndMeetingUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private ReservationRepository reservationRepository;
    private String reservationId;
    /**
     * Sent to the repository as given, with no conversion or default applied here.
     */
    private ZonedDateTime zonedDateTime;


    @Inject
    public EndMeetingUseCase(ReservationRepository reservationRepository) {
        this.reservationRepository = reservationRepository;
    }

    public EndMeetingUseCase with(String reservationId, ZonedDateTime zonedDateTime) {
        this.reservationId = reservationId;
        this.zonedDateTime = zonedDateTime;
        return this;
    }


    @Override
    protected Single buildTask() {
        return reservationRepository.endMeeting(reservationId, zonedDateTime);
    }
}
