/*
 * Sets the two PreferenceHandler fields inherited from BasePresenter on a CodePresenter that
 * already exists. It takes one value from each provider on every injectMembers call. These are the
 * same two steps CodePresenter_Factory.get() performs after construction, but no presenter is
 * created here.
 */
package com.cydedor.roomdisplay.presentation.ui.code;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodePresenter_MembersInjector implements MembersInjector<CodePresenter> {
    private final Provider<PreferenceHandler> handlerProvider;

    private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

    public CodePresenter_MembersInjector(
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        this.handlerProvider = handlerProvider;
        this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    }

    public static MembersInjector<CodePresenter> create(
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        return new CodePresenter_MembersInjector(handlerProvider, mPreferenceHandlerProvider);
    }

    @Override
    public void injectMembers(CodePresenter instance) {
        // Both fields have the same type, so each provider is tied to its own field, and swapping
        // them would set the other one.
        BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
        BasePresenter_MembersInjector.injectMPreferenceHandler(
        instance, mPreferenceHandlerProvider.get());
    }
}
