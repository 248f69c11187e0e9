/*
 * Presenter for screens of type VoidView; it adds nothing to BasePresenter.
 */
package com.cydedor.roomdisplay.presentation.base.presenter;

import com.cydedor.roomdisplay.presentation.base.view.VoidView;

import javax.inject.Inject;

public class BaseVoidPresenter extends BasePresenter<VoidView>{
    @Inject
    public BaseVoidPresenter(){

    }
}
