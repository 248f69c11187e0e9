package com.cydedor.roomdisplay.presentation.base.presenter;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * So that the BasePresenter doesn't hold a direct reference to a view, which creates the potential
 * for memory leaks, we will use a WeakReference. A WeakReference allows a reference to an object
 * while allowing the object to be available for garbage collection. In other words, the
 * Activity/Fragment can still be garbage collected even though you are holding a reference to it.
 *
 * Allows us to easily deal with view creation, destruction, and device configuration change.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    /**
     * Null until attachView runs, and set back to null by detachView, so getView can throw before
     * attach or after detach.
     */
    WeakReference<V> mBaseView;

    /**
     * Both this field and mPreferenceHandler are injected separately, so they may hold different
     * instances depending on the binding scope.
     */
    @Inject
    PreferenceHandler handler;

    @Inject
    PreferenceHandler mPreferenceHandler;

    private CompositeDisposable mCompositeDisposable;

    public BasePresenter() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(V baseView) {
        mBaseView = new WeakReference<V>(baseView);
    }

    @Override
    public V getView() {
        // Throws NullPointerException when no view was ever attached or after detachView; check
        // isViewAttached first.
        return mBaseView.get();
    }

    @Override
    public boolean isViewAttached() {
        // False both when never attached and when the view has already been garbage collected.
        return mBaseView != null && mBaseView.get() != null;
    }

    @Override
    public void detachView() {
        //clear disposable to avoid all the default observers that have been added to the disposable
        mCompositeDisposable.clear();
        // Clears the disposables first, so no subscription delivers results to a view that is
        // going away.
        if (mBaseView != null) {
            mBaseView.clear();
        }
        mBaseView = null;
    }

    public String getCurrentPlatformId() {
        // Returns an empty string when no platform id has been stored.
        return mPreferenceHandler.remindString(PreferenceKeys.CURRENT_PLATFORM_ID, "");
    }

    public PreferenceHandler getSharedPrefs() {
        return mPreferenceHandler;
    }

    public void addDisposable(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    public void clearDisposables() {
        mCompositeDisposable.clear();
    }
}
