/*
 * The PIN presenter reports either a successful unlock or a refused PIN through these two
 * callbacks.
 */
package com.cydedor.roomdisplay.presentation.ui.pincode;

import com.cydedor.roomdisplay.presentation.base.view.BaseView;

/**
 * Callbacks the PIN presenter drives.
 */
public interface PinCodeSheetView extends BaseView<PinCodePresenter> {

    void showUnlocked();

    void showPinRefused();
}
