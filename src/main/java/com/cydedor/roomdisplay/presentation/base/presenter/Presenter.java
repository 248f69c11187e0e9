package com.cydedor.roomdisplay.presentation.base.presenter;

import com.cydedor.roomdisplay.presentation.base.view.BaseView;

/**
 * Base module that should be implemented by the specific module Presenters.
 */
public interface Presenter<V extends BaseView> {

    /**
     * Implementations keep only a weak reference, so the caller stays responsible for keeping the
     * view alive.
     */
    void attachView(V view);

    V getView();

    boolean isViewAttached();

    void detachView();

}
