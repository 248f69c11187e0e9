/*
 * Sets the two PreferenceHandler fields inherited from BasePresenter on an existing MainPresenter.
 * It takes a fresh value from each provider on every injectMembers call. These are the same two
 * steps MainPresenter_Factory.get() runs after construction.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<PreferenceHandler> handlerProvider;

    private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

    public MainPresenter_MembersInjector(
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        this.handlerProvider = handlerProvider;
        this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    }

    public static MembersInjector<MainPresenter> create(
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        return new MainPresenter_MembersInjector(handlerProvider, mPreferenceHandlerProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // Each provider is bound to one named field, so the order of the constructor arguments
        // decides which handler goes into which field.
        BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
        BasePresenter_MembersInjector.injectMPreferenceHandler(
        instance, mPreferenceHandlerProvider.get());
    }
}
