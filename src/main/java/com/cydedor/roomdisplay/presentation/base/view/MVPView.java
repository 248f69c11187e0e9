package com.cydedor.roomdisplay.presentation.base.view;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.Presenter;

/**
 * Base module that should be implement by the activities/fragments.
 */
public interface MVPView<P extends Presenter> {

    /**
     * The presenter bound to this view; its type comes from the generic parameter.
     */
    P getPresenter();

    PreferenceHandler getPreferences();
}
