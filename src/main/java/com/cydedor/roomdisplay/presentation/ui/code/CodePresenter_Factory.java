/*
 * Builds CodePresenter instances. get() calls the constructor with a use case from its provider,
 * then sets the two PreferenceHandler fields inherited from BasePresenter through
 * BasePresenter_MembersInjector. Each get() call asks every provider again and returns a new
 * presenter. newInstance does only the constructor step and leaves the inherited fields unset.
 */
package com.cydedor.roomdisplay.presentation.ui.code;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterDeviceUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
    private final Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider;

    private final Provider<PreferenceHandler> handlerProvider;

    /**
     * This is a second provider of the same type; each provider feeds a different inherited field.
     */
    private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

    public CodePresenter_Factory(
        Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        this.registerDeviceUseCaseProvider = registerDeviceUseCaseProvider;
        this.handlerProvider = handlerProvider;
        this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    }

    @Override
    public CodePresenter get() {
        // Member injection needs an existing instance, so construction has to come first.
        CodePresenter instance = newInstance(registerDeviceUseCaseProvider.get());
        BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
        BasePresenter_MembersInjector.injectMPreferenceHandler(
        instance, mPreferenceHandlerProvider.get());
        return instance;
    }

    public static CodePresenter_Factory create(
        Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        return new CodePresenter_Factory(
            registerDeviceUseCaseProvider, handlerProvider, mPreferenceHandlerProvider);
    }

    /**
     * Skips member injection, so a caller using this alone must set the base-class fields itself.
     */
    public static CodePresenter newInstance(RegisterDeviceUseCase registerDeviceUseCase) {
        return new CodePresenter(registerDeviceUseCase);
    }
}
