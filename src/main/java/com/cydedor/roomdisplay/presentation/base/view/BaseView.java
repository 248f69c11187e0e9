/*
 * Contract that screens implement so presenters can show progress, errors and a retry option, and
 * read the screen's layout resource.
 */
package com.cydedor.roomdisplay.presentation.base.view;

import com.cydedor.roomdisplay.presentation.base.presenter.Presenter;
import com.cydedor.roomdisplay.presentation.base.retry.RetryAction;

public interface BaseView<P extends Presenter> extends MVPView{

    void showProgress(boolean show, String tag);

    void showError(int messageResId);

    void showError(String message);

    void showErrorWithRetry(RetryAction retry);

    int getLayoutResource();

}
