/*
 * Builds MainPresenter instances. The no-argument constructor runs first, then the two
 * PreferenceHandler fields inherited from BasePresenter are set from their providers through
 * BasePresenter_MembersInjector. Each get() call returns a new presenter and asks both providers
 * again.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<PreferenceHandler> handlerProvider;

    private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

    public MainPresenter_Factory(
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        this.handlerProvider = handlerProvider;
        this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    }

    @Override
    public MainPresenter get() {
        // The instance must exist before its inherited fields can be set.
        MainPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
        BasePresenter_MembersInjector.injectMPreferenceHandler(
        instance, mPreferenceHandlerProvider.get());
        return instance;
    }

    public static MainPresenter_Factory create(
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        return new MainPresenter_Factory(handlerProvider, mPreferenceHandlerProvider);
    }

    /**
     * Runs the constructor only; the inherited preference fields stay unset until they are
     * injected.
     */
    public static MainPresenter newInstance() {
        return new MainPresenter();
    }
}
