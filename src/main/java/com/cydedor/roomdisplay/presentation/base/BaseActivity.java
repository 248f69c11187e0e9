/*
 * Shared activity base for the MVP screens: on creation it inflates the subclass layout, binds
 * views with ButterKnife, builds a per-activity Dagger component, lets the subclass inject itself
 * and then attaches the injected presenter; on destruction it undoes these steps. It also
 * implements the BaseView feedback methods with toasts and alert dialogs, which fragments reach
 * through getBaseActivity.
 */
package com.cydedor.roomdisplay.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.di.component.ActivityComponent;
import com.cydedor.roomdisplay.di.component.DaggerConfigPersistentComponent;
import com.cydedor.roomdisplay.di.module.ActivityModule;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.base.retry.RetryAction;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import javax.inject.Inject;

/**
 * Base activity that implements BaseView and hold common view logic. Methods are called by
 * presenters to trigger view changes.
 *
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView<P> {

    /**
     * Filled by injection through injectToComponent; it is package-private so the members injector
     * in the same package can assign it directly.
     */
    @Inject
    PreferenceHandler mPreferenceHandler;

    @Inject
    P mPresenter;

    private Unbinder mUnbinder;
    /**
     * Set in onCreate before injection, so getComponent returns null until then.
     */
    private ActivityComponent mActivityComponent;
    /**
     * Holds either the inflated layout root or the CoordinatorLayout that wraps it; it stays null
     * when no layout is given.
     */
    private View mContainerView;

    //<editor-fold desc="LifeCycle">

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content must exist before ButterKnife.bind, which looks up the bound views in it.
        setContentView();

        mUnbinder = ButterKnife.bind(this);

        createActivityComponent();

        // Subclasses must set mPresenter here, because the next line calls attachView on it.
        injectToComponent();

        mPresenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound and the presenter is detached before the superclass tears the activity
        // down.
        mUnbinder.unbind();
        mPresenter.detachView();
        super.onDestroy();
    }

    //</editor-fold>

    protected abstract void injectToComponent();

    /**
     * @return DI component for this activity.
     */
    public ActivityComponent getComponent() {
        return mActivityComponent;
    }

    //<editor-fold desc="Preselected methods">

    private void setContentView() {
        // A layout resource of -1 means no content view, so nothing is inflated or set.
        if (getLayoutResource() == -1) return;

        // Inflating with a null parent drops the root's XML layout parameters; roots that are
        // neither a drawer nor a coordinator therefore get explicit MATCH_PARENT parameters inside
        // a new CoordinatorLayout.
        mContainerView = LayoutInflater.from(this).inflate(getLayoutResource(), null);
        if (mContainerView instanceof DrawerLayout) {
            setContentView(mContainerView);
        } else if (mContainerView instanceof CoordinatorLayout) {
            setContentView(mContainerView);
        } else {
            CoordinatorLayout rootView = new CoordinatorLayout(this);
            rootView.addView(mContainerView, new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.MATCH_PARENT));
            // The wrapper replaces the inflated view, so getContainerView returns the
            // CoordinatorLayout rather than the layout root.
            mContainerView = rootView;
            setContentView(mContainerView);
        }
    }

    /**
     * Creates DI component without injection
     */
    protected void createActivityComponent() {
        // Each call builds a new DaggerConfigPersistentComponent from the app's application
        // component, then derives the activity component with an ActivityModule for this activity.
        mActivityComponent = DaggerConfigPersistentComponent.builder()
                .applicationComponent(RoomDisplayApp.get(this).getComponent())
                .build()
                .activityComponent(new ActivityModule(this));
    }

    public View getContainerView() {
        return mContainerView;
    }

    //</editor-fold>

    public P getPresenter() {
        return mPresenter;
    }

    public PreferenceHandler getPreferences() {
        return mPreferenceHandler;
    }

    //<editor-fold desc="BaseView">

    @Override
    public void showProgress(boolean show, String progressRequestMessage){

    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(int resourceId) {
        Toast.makeText(this, getString(resourceId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorWithRetry(final RetryAction retryAction) {
        new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.attention))
                .setMessage(getString(R.string.check_your_internet_connection))
                .setPositiveButton(getString(R.string.try_again), (dialog, which) -> {
                    // The retry action is invoked with a null view argument before the dialog
                    // closes.
                    retryAction.onClick(null);
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    // Cancelling clears any progress indicator before the dialog closes.
                    showProgress(false, null);
                    dialog.dismiss();
                })
                .show();
    }

    public void showSimpleAlert(String title, String message) {
        new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), null)
                .show();
    }

    public void showSimpleAlert(String message) {
        new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.attention))
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), null)
                .show();
    }

    //</editor-fold>
}
