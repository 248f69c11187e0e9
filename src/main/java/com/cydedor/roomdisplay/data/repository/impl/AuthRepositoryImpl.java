/*
 * Signs in by building an AuthRequest from the app's fixed id and the given credentials, posting
 * it through AuthService, and unwrapping the response to its token-and-platforms data. @Singleton
 * lets the injector share one instance.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.common.constants.Constants;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.models.request.auth.AuthRequest;
import com.cydedor.roomdisplay.data.network.models.response.auth.AuthResponse;
import com.cydedor.roomdisplay.data.network.models.response.auth.AuthTokenAndPlatforms;
import com.cydedor.roomdisplay.data.network.services.AuthService;
import com.cydedor.roomdisplay.data.repository.AuthRepository;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthRepositoryImpl implements AuthRepository {
    private final AuthService authService;
    private final PreferenceHandler mPreferenceHandler;

    @Inject
    public AuthRepositoryImpl(AuthService authService, PreferenceHandler preferenceHandler) {
        this.authService = authService;
        mPreferenceHandler = preferenceHandler;
    }


    @Override
    public Single<AuthTokenAndPlatforms> signIn(String username, String password) {
        AuthRequest data = new AuthRequest();
        // The app id comes from Constants, not from the caller, so every sign-in from this app
        // carries the same value.
        data.setAppId(Constants.APP_ID);
        data.setUsername(username);
        data.setPassword(password);
        return authService.signIn(data).map(AuthResponse::getData);
    }

}
