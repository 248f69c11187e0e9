package com.cydedor.roomdisplay.presentation.ui.auth;

import com.cydedor.roomdisplay.presentation.base.view.BaseView;

/**
 * Callbacks the sign-in presenter drives.
 */
public interface SignInView extends BaseView<SignInPresenter> {

    /**
     * Signed in: the platforms are stored and the user picks one next.
     */
    void showPlatformList();
}
