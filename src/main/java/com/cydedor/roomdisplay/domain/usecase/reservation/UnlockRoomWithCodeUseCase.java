/*
 * Checks a pin code against one or more reservations and completes if at least one accepts it. A
 * single id goes straight to the repository, so its error surfaces unchanged. Several ids run
 * merged: each failure is swallowed and each success is counted in a shared AtomicInteger, which a
 * deferred check reads after all of them finish.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class UnlockRoomWithCodeUseCase extends AsyncUseCase<DefaultCompletableObserver, Completable> {

    private final ReservationRepository reservationRepository;
    /**
     * Set by with(). A null or empty list makes buildTask return an error Completable instead of
     * throwing.
     */
    private List<String> reservationIds;
    private String code;

    @Inject
    public UnlockRoomWithCodeUseCase(ReservationRepository reservationRepository) {
        this.reservationRepository = reservationRepository;
    }

    public UnlockRoomWithCodeUseCase with(List<String> reservationIds, String code) {
        this.reservationIds = reservationIds;
        this.code = code;
        return this;
    }


    @Override
    protected Completable buildTask() {
        // The error travels through the Completable, so the observer's error path handles it.
        if (reservationIds == null || reservationIds.isEmpty()) {
            return Completable.error(new IllegalArgumentException("No reservation IDs provided"));
        }

        if (reservationIds.size() == 1) {
            // Single reservation - simple case
            return reservationRepository.unlockRoomWithCode(reservationIds.get(0), code);
        } else {
            // Multiple reservations - try all in parallel, succeed if any succeed
            final AtomicInteger successCounter = new AtomicInteger(0);
            // Each repository call is wrapped so that a success bumps the counter and an error
            // completes quietly, which keeps merge from stopping at the first failure.
            final List<Completable> completables = new ArrayList<>();
            for (String id : reservationIds) {
                completables.add(
                        reservationRepository.unlockRoomWithCode(id, code)
                                .doOnComplete(successCounter::incrementAndGet)
                                .onErrorComplete() // Don't fail the whole operation if one fails
                );
            }

            // merge subscribes to all calls at once, and andThen runs only after every inner
            // Completable ends. defer postpones reading the counter until that point, because
            // reading it while building the chain would always see 0. Example: three ids with one
            // accepted code gives a counter of 1 and completion; none accepted gives 0 and the
            // pincode error.
            return Completable.merge(completables)
                    .andThen(Completable.defer(() -> {
                        if (successCounter.get() > 0) {
                            return Completable.complete();
                        } else {
                            return Completable.error(new RuntimeException("Your pincode wasn't verified."));
                        }
                    }));
        }
    }
}
