/*
 * A Dagger factory that builds AuthRepositoryImpl. get() pulls one AuthService and one
 * PreferenceHandler from the stored providers and passes them to newInstance, which calls the
 * injectable constructor. create wraps a pair of providers into a factory, so the repository is
 * built only when get() is called.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.services.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
    private final Provider<AuthService> authServiceProvider;
    private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

    public AuthRepositoryImpl_Factory(Provider<AuthService>    authServiceProvider, Provider<PreferenceHandler>    mPreferenceHandlerProvider) {
        this.authServiceProvider = authServiceProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    }

    @Override
    public AuthRepositoryImpl get() {
        // Builds a new repository on each call; sharing one instance is left to the component that
        // scopes this factory.
        return newInstance(authServiceProvider.get(), mPreferenceHandlerProvider.get());
    }

    public static AuthRepositoryImpl_Factory create(Provider<AuthService>    authServiceProvider, Provider<PreferenceHandler>    mPreferenceHandlerProvider) {
        return new AuthRepositoryImpl_Factory(authServiceProvider, mPreferenceHandlerProvider);
    }

    /**
     * Static, so the repository can also be built directly from dependencies that are already
     * resolved.
     */
    public static AuthRepositoryImpl newInstance(AuthService authService, PreferenceHandler mPreferenceHandler) {
        return new AuthRepositoryImpl(authService, mPreferenceHandler);
    }
}
