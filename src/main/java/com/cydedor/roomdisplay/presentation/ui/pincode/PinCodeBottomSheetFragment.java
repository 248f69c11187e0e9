/*
 * Bottom sheet that takes the reservations as fragment arguments and, once the PIN view reports a
 * full PIN, sends it with them to PinCodePresenter. The presenter answers with showUnlocked, which
 * notifies an OnUnlockListener host and closes the sheet, or with showPinRefused, which clears the
 * entry and shows the error line.
 */
package com.cydedor.roomdisplay.presentation.ui.pincode;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.presentation.base.BaseBottomSheetDialogFragment;
import com.cydedor.roomdisplay.presentation.base.retry.RetryAction;
import com.cydedor.roomdisplay.presentation.views.code_view.PinCodeView;

import java.util.ArrayList;

/**
 * Asks a guest for the PIN of a reservation around now; a complete PIN unlocks the room, a refused
 * one is cleared with an error.
 */
public class PinCodeBottomSheetFragment extends BaseBottomSheetDialogFragment<PinCodePresenter> implements PinCodeSheetView {

    /**
     * Told when the room is unlocked: the hosting screen.
     */
    public interface OnUnlockListener {
        void onUnlocked();
    }

    private static final String ARG_RESERVATIONS = "ARG_RESERVATIONS";

    private PinCodeView pinCodeView;
    private TextView textPinError;

    public static PinCodeBottomSheetFragment newInstance(ArrayList<Reservation> reservations) {
        Bundle args = new Bundle();
        // Kept in the arguments Bundle rather than a field, so the list is restored with the
        // fragment after recreation.
        args.putParcelableArrayList(ARG_RESERVATIONS, reservations);
        PinCodeBottomSheetFragment fragment = new PinCodeBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_pin_code;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pinCodeView = view.findViewById(R.id.pin_code_view);
        textPinError = view.findViewById(R.id.text_pin_error);
        ArrayList<Reservation> reservations = requireArguments().getParcelableArrayList(ARG_RESERVATIONS);
        pinCodeView.setOnPinCompleteListener(pinCode -> {
            // The old error is hidden at each new attempt, so it only ever reflects the latest
            // refusal.
            textPinError.setVisibility(View.GONE);
            getPresenter().unlock(reservations, pinCode);
        });
    }

    @Override
    public void showErrorWithRetry(RetryAction retry) {
        showError(R.string.check_your_internet_connection);
    }

    @Override
    public void showUnlocked() {
        // A host activity that does not implement OnUnlockListener gets no notice, but the sheet
        // still closes.
        if (getActivity() instanceof OnUnlockListener) {
            ((OnUnlockListener) getActivity()).onUnlocked();
        }
        dismiss();
    }

    @Override
    public void showPinRefused() {
        // Clearing the input lets the guest type the PIN again from the start.
        pinCodeView.clearInput();
        textPinError.setVisibility(View.VISIBLE);
    }
}
