/*
 * Turns the reservations into their ids and passes them with the PIN to the unlock use case. The
 * outcome reaches the sheet only while it is attached.
 */
package com.cydedor.roomdisplay.presentation.ui.pincode;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;
import com.cydedor.roomdisplay.domain.usecase.reservation.UnlockRoomWithCodeUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Unlocks the room with a guest's PIN for the reservations around now.
 */
public class PinCodePresenter extends BasePresenter<PinCodeSheetView> {

    private final UnlockRoomWithCodeUseCase unlockRoomWithCodeUseCase;

    @Inject
    public PinCodePresenter(UnlockRoomWithCodeUseCase unlockRoomWithCodeUseCase) {
        this.unlockRoomWithCodeUseCase = unlockRoomWithCodeUseCase;
    }

    public void unlock(List<Reservation> reservations, String pinCode) {
        List<String> reservationIds = new ArrayList<>();
        // The ids keep the list order; an empty list sends an empty id list along with the PIN.
        for (Reservation reservation : reservations) {
            reservationIds.add(reservation.getId());
        }
        // The subscription joins the presenter's disposables with its other requests.
        addDisposable(unlockRoomWithCodeUseCase.with(reservationIds, pinCode).execute(new DefaultCompletableObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                if (!isViewAttached()) return;
                getView().showUnlocked();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) return;
                // Every error, whether a failed request or a wrong PIN, is shown as a refused PIN.
                getView().showPinRefused();
            }
        }));
    }
}
