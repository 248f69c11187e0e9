/*
 * View type for screens paired with a BaseVoidPresenter; it adds no methods.
 */
package com.cydedor.roomdisplay.presentation.base.view;

import com.cydedor.roomdisplay.presentation.base.presenter.BaseVoidPresenter;

public interface VoidView extends BaseView<BaseVoidPresenter> {
}
