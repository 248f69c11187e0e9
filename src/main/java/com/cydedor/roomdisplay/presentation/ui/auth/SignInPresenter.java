/*
 * Runs the sign-in use case for the typed credentials. On success it writes the auth token,
 * refresh token and platform list to preferences, then tells the view to show the platform list.
 * The subscription joins the presenter's disposables, and each view call after the result first
 * checks isViewAttached so a closed screen is not touched.
 */
package com.cydedor.roomdisplay.presentation.ui.auth;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.models.response.auth.AuthTokenAndPlatforms;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;
import com.cydedor.roomdisplay.domain.usecase.auth.SignInUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Signs the user in and stores the tokens and the user's platforms for the platform list.
 */
public class SignInPresenter extends BasePresenter<SignInView> {

    private final SignInUseCase signInUseCase;

    @Inject
    public SignInPresenter(SignInUseCase signInUseCase) {
        this.signInUseCase = signInUseCase;
    }

    public void signIn(String username, String password) {
        // Progress goes on before the request starts; onSuccess and onError turn it off.
        getView().showProgress(true, null);
        addDisposable(signInUseCase.with(username, password).execute(new DefaultSingleObserver<AuthTokenAndPlatforms>() {
            @Override
            public void onSuccess(AuthTokenAndPlatforms authTokenAndPlatforms) {
                super.onSuccess(authTokenAndPlatforms);
                // The three values are stored before the attachment check, so a sign-in that
                // finishes after the screen closes still keeps the tokens.
                getSharedPrefs().rememberString(PreferenceKeys.AUTH_TOKEN, authTokenAndPlatforms.getAuthToken());
                getSharedPrefs().rememberString(PreferenceKeys.REFRESH_TOKEN, authTokenAndPlatforms.getRefreshToken());
                getSharedPrefs().rememberListObject(PreferenceKeys.PLATFORMS, authTokenAndPlatforms.getPlatforms());
                if (!isViewAttached()) return;
                getView().showProgress(false, null);
                getView().showPlatformList();
            }

            @Override
            public void handleWrongCredentials() {
                super.handleWrongCredentials();
                if (!isViewAttached()) return;
                getView().showError(R.string.wrong_credentials);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) return;
                getView().showProgress(false, null);
                // A 401 gets no message here. For example, a HttpException with code 500 shows its
                // message, while code 401 only hides the progress.
                if (!(e instanceof HttpException && ((HttpException) e).code() == 401)) {
                    getView().showError(e.getMessage());
                }
            }
        }));
    }
}
