/*
 * Checks a room code against a reservation as an asynchronous task. Callers set the reservation id
 * and code with with(), then buildTask() passes both to the repository's verifyRoomCode and
 * returns its Single.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;

import io.reactivex.Single;

import javax.inject.Inject;

public class VerifyRoomCodeUseCase extends AsyncUseCase<DefaultCompletableObserver, Single> {
    private ReservationRepository reservationRepository;
    private String reservationId;
    private String code;

    @Inject
    public VerifyRoomCodeUseCase(ReservationRepository repository) {
        super();

        this.reservationRepository = repository;
    }

    /**
     * Overwrites both fields and returns this so calls can chain; calling it again replaces any
     * earlier id and code before the next task is built.
     */
    public VerifyRoomCodeUseCase with(String reservationId, String code) {
        this.reservationId = reservationId;
        this.code = code;

        return this;
    }

    @Override
    protected Single buildTask() {
        return reservationRepository.verifyRoomCode(reservationId, code);
    }
}
