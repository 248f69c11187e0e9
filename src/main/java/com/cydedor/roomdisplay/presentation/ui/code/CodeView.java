/*
 * Callbacks CodePresenter uses to show the code, its countdown and the registration and assignment
 * results, and to start listening for events with a given code.
 */
package com.cydedor.roomdisplay.presentation.ui.code;

import com.cydedor.roomdisplay.presentation.base.view.BaseView;

interface CodeView extends BaseView<CodePresenter> {

    void showGeneratedCode(String code);
    void showDeviceRegistered(String code);
    void showDeviceAssigned(String code);

    void startListeningToEvents(String code);
    /**
     * Receives the seconds left for each code, from 1200 down to 0.
     */
    void showExpirationTime(int seconds);
}
