/*
 * Creates a SignInPresenter on each get(). The constructor receives the sign-in use case, and the
 * handler and mPreferenceHandler fields are then set through BasePresenter_MembersInjector. create
 * and newInstance are static entry points for building the factory and a bare presenter.
 */
package com.cydedor.roomdisplay.presentation.ui.auth;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.domain.usecase.auth.SignInUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SignInPresenter from the constructor dependency, then fills the two preference fields
 * that BasePresenter receives by member injection.
 */
public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
    private final Provider<SignInUseCase> signInUseCaseProvider;

    private final Provider<PreferenceHandler> handlerProvider;

    private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

    public SignInPresenter_Factory(
        Provider<SignInUseCase> signInUseCaseProvider,
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        this.signInUseCaseProvider = signInUseCaseProvider;
        this.handlerProvider = handlerProvider;
        this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    }

    @Override
    public SignInPresenter get() {
        // Each get() builds a new presenter and queries each provider afresh, so no instance is
        // shared between calls.
        SignInPresenter instance = newInstance(signInUseCaseProvider.get());
        // Member injection runs after the constructor returns, so the preference fields are still
        // unset while the constructor runs.
        BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
        BasePresenter_MembersInjector.injectMPreferenceHandler(
        instance, mPreferenceHandlerProvider.get());
        return instance;
    }

    public static SignInPresenter_Factory create(
        Provider<SignInUseCase> signInUseCaseProvider,
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        return new SignInPresenter_Factory(
            signInUseCaseProvider, handlerProvider, mPreferenceHandlerProvider);
    }

    public static SignInPresenter newInstance(SignInUseCase signInUseCase) {
        // Skips member injection, so a presenter made this way has neither preference field set.
        return new SignInPresenter(signInUseCase);
    }
}
