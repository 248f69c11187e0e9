/*
 * Creates a PinCodePresenter on each get(). The unlock use case goes to the constructor, and the
 * handler and mPreferenceHandler fields are filled afterwards through
 * BasePresenter_MembersInjector. create builds the factory from three providers, and newInstance
 * builds a bare presenter.
 */
package com.cydedor.roomdisplay.presentation.ui.pincode;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.domain.usecase.reservation.UnlockRoomWithCodeUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PinCodePresenter from the constructor dependency, then fills the two preference fields
 * that BasePresenter receives by member injection.
 */
public final class PinCodePresenter_Factory implements Factory<PinCodePresenter> {
    private final Provider<UnlockRoomWithCodeUseCase> unlockRoomWithCodeUseCaseProvider;

    private final Provider<PreferenceHandler> handlerProvider;

    private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

    public PinCodePresenter_Factory(
        Provider<UnlockRoomWithCodeUseCase> unlockRoomWithCodeUseCaseProvider,
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        this.unlockRoomWithCodeUseCaseProvider = unlockRoomWithCodeUseCaseProvider;
        this.handlerProvider = handlerProvider;
        this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    }

    @Override
    public PinCodePresenter get() {
        // A new presenter per call, with each provider queried again, so two calls never return
        // the same object.
        PinCodePresenter instance = newInstance(unlockRoomWithCodeUseCaseProvider.get());
        // The two fields are set only after the constructor returns, so the constructor cannot use
        // them.
        BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
        BasePresenter_MembersInjector.injectMPreferenceHandler(
        instance, mPreferenceHandlerProvider.get());
        return instance;
    }

    public static PinCodePresenter_Factory create(
        Provider<UnlockRoomWithCodeUseCase> unlockRoomWithCodeUseCaseProvider,
        Provider<PreferenceHandler> handlerProvider,
        Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        return new PinCodePresenter_Factory(
            unlockRoomWithCodeUseCaseProvider, handlerProvider, mPreferenceHandlerProvider);
    }

    public static PinCodePresenter newInstance(UnlockRoomWithCodeUseCase unlockRoomWithCodeUseCase) {
        // No member injection happens here, so both preference fields stay unset on a presenter
        // made this way.
        return new PinCodePresenter(unlockRoomWithCodeUseCase);
    }
}
