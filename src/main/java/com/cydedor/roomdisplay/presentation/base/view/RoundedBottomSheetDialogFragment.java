/*
 * Bottom sheet dialog fragment whose only change is the dialog theme it returns,
 * RoundedBottomSheetDialog.
 */
package com.cydedor.roomdisplay.presentation.base.view;

import com.cydedor.roomdisplay.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet with rounded top corners.
 */
public class RoundedBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.RoundedBottomSheetDialog;
    }
}
