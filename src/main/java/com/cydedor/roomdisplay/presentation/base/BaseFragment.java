/*
 * Base for MVP fragments: it builds a fragment-level Dagger component in onCreate, inflates and
 * binds the subclass layout in onCreateView, then injects and attaches the presenter in
 * onActivityCreated, so the presenter first sees a view whose bindings already exist.
 * onDestroyView reverses the binding and the attachment. Progress and error output goes to the
 * hosting BaseActivity while that activity is present and not finishing.
 */
package com.cydedor.roomdisplay.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.di.component.DaggerConfigPersistentComponent;
import com.cydedor.roomdisplay.di.component.FragmentComponent;
import com.cydedor.roomdisplay.di.module.FragmentModule;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.base.retry.RetryAction;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import javax.inject.Inject;

/**
 * Abstract base fragment. Provides basic functionality like component injection.
 *
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView<P> {

    @Inject
    PreferenceHandler mPreferenceHandler;

    @Inject
    P mPresenter;

    //<editor-fold desc="Abstract methods">

    protected abstract void injectToComponent();

    //</editor-fold>

    //<editor-fold desc="LifeCycle">
    private Unbinder mUnbinder;
    /**
     * Set in onCreate; subclasses that read it before then get null.
     */
    private FragmentComponent mFragmentComponent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity is attached by onCreate, so RoomDisplayApp.get(getActivity()) has a
        // context to work from.
        createFragmentComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before attachView, which dereferences the presenter the subclass
        // provides.
        injectToComponent();
        mPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected void createFragmentComponent() {
        mFragmentComponent = DaggerConfigPersistentComponent.builder()
                .applicationComponent(RoomDisplayApp.get(getActivity()).getComponent())
                .build()
                .fragmentComponent(new FragmentModule(this));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // setupView runs after the restored state is applied; the default does nothing.
        setupView(savedInstanceState);
    }

    protected void setupView(Bundle savedInstanceState){ }

    public FragmentComponent getComponent() {
        return mFragmentComponent;
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public PreferenceHandler getPreferences() {
        return mPreferenceHandler;
    }

    //</editor-fold>

    //<editor-fold desc="BaseView">

    @Override
    public void showProgress(boolean show, String progressRequestMessage) {
        if(isActivityAlive()){
            getBaseActivity().showProgress(show, progressRequestMessage);
        }
    }

    @Override
    public void showError(String message) {
        if(isActivityAlive()){
            getBaseActivity().showError(message);
        }
    }

    @Override
    public void showErrorWithRetry(final RetryAction retryAction) {
        isActivityAlive();
    }

    private boolean isActivityAlive() {
        // Guards against calls that arrive after the fragment is detached or while the host is
        // finishing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    protected BaseActivity getBaseActivity() {
        // Assumes the host is a BaseActivity; any other host makes this cast throw.
        return (BaseActivity) getActivity();
    }

    //</editor-fold>

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder from onCreateView is released and the presenter is detached after the
        // superclass call.
        mUnbinder.unbind();
        mPresenter.detachView();
    }
}
