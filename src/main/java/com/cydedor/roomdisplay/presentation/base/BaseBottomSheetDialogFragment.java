/*
 * Bottom-sheet counterpart of BaseActivity: it builds its Dagger component in onCreate, injects
 * and attaches the presenter when the dialog is created, binds views in onCreateView, and releases
 * both in onDestroyView. Progress and error feedback is forwarded to the hosting BaseActivity when
 * that activity exists and is not finishing, while plain messages are shown as toasts directly.
 */
package com.cydedor.roomdisplay.presentation.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.di.component.BottomSheetDialogFragmentComponent;
import com.cydedor.roomdisplay.di.component.DaggerConfigPersistentComponent;
import com.cydedor.roomdisplay.di.module.BottomSheetDialogFragmentModule;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;
import com.cydedor.roomdisplay.presentation.base.view.RoundedBottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

public abstract class BaseBottomSheetDialogFragment<P extends BasePresenter>
        extends RoundedBottomSheetDialogFragment implements BaseView<P> {

    @Inject
    PreferenceHandler mPreferenceHandler;

    @Inject
    P mPresenter;

    protected abstract void injectToComponent();

    @Override
    public PreferenceHandler getPreferences() {
        return mPreferenceHandler;
    }


    //<editor-fold desc="LifeCycle">
    private Unbinder mUnbinder;
    /**
     * Built in onCreate, which runs before onCreateDialog, where the subclass injects itself.
     */
    private BottomSheetDialogFragmentComponent mFragmentComponent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity inside createFragmentComponent is non-null here because onCreate runs after
        // the fragment is attached.
        createFragmentComponent();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must come before attachView, which dereferences the presenter the subclass
        // injects; for a dialog fragment this runs before onCreateView.
        injectToComponent();
        mPresenter.attachView(this);
        // Uses the fragment's theme, so the sheet follows whatever getTheme returns.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the dialog adds the returned view itself.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected void createFragmentComponent() {
        mFragmentComponent = DaggerConfigPersistentComponent.builder()
                .applicationComponent(RoomDisplayApp.get(getActivity()).getComponent())
                .build()
                .bottomSheetDialogComponent(new BottomSheetDialogFragmentModule(this));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Gives subclasses a hook that runs after the saved view state is restored; the default
        // does nothing.
        setupView(savedInstanceState);
    }

    protected void setupView(Bundle savedInstanceState){ }

    public BottomSheetDialogFragmentComponent getComponent() {
        return mFragmentComponent;
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void showProgress(boolean show, String progressRequestMessage) {
        if(isActivityAlive()){
            getBaseActivity().showProgress(show, progressRequestMessage);
        }
    }

    public void showMessage(int messageRes){
        Toast.makeText(getActivity(), getString(messageRes), Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message){
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(int resourceId) {
        if(isActivityAlive()){
            // The resource is turned into text here and passed to the host's string overload.
            getBaseActivity().showError(getContext().getString(resourceId));
        }
    }

    @Override
    public void showError(String message) {
        if(isActivityAlive()){
            getBaseActivity().showError(message);
        }
    }

    private boolean isActivityAlive() {
        // When the host is null or finishing, the feedback is dropped without any message.
        return getActivity() != null && !getActivity().isFinishing();
    }

    protected BaseActivity getBaseActivity() {
        // Unchecked cast: the host activity must be a BaseActivity, otherwise this throws
        // ClassCastException.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and the presenter is detached each time the view is destroyed, after
        // the superclass has run.
        mUnbinder.unbind();
        mPresenter.detachView();
    }
    //</editor-fold>
}
