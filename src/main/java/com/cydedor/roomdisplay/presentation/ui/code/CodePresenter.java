/*
 * Drives the device-pairing screen. presentView shows a fresh five-digit numeric code and starts a
 * once-per-second countdown that replaces the code when it runs out. registerDevice sends the
 * current code with the device details; on success it stores the code and marks the device
 * registered. onConnectionEstabilished then picks which code to listen on, and onDeviceConnected
 * saves the platform id and tokens that MainPresenter checks later. The code, the countdown value
 * and the timer are shared between these calls and the Timer's background thread.
 */
package com.cydedor.roomdisplay.presentation.ui.code;

import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterDeviceUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.apache.commons.lang3.RandomStringUtils;

public class CodePresenter extends BasePresenter<CodeView> {

    private RegisterDeviceUseCase registerDeviceUseCase;
    private static final int CODE_EXPIRATION_TIME_SEC = 20 * 60; // 20 minutes
    private static final SecureRandom CODE_RANDOM = new SecureRandom();
    /**
     * Seconds left for the current code; it starts at CODE_EXPIRATION_TIME_SEC and is put back
     * there each time a code expires.
     */
    private int currentExpirationTime = CODE_EXPIRATION_TIME_SEC;
    private Timer codeExpirationTimer;
    private String currentGeneratedCode;
    /**
     * Set only once registration succeeds; from then on onConnectionEstabilished listens with the
     * stored code instead of the current one.
     */
    private boolean isDeviceRegistered = false;

    @Inject
    public CodePresenter(RegisterDeviceUseCase registerDeviceUseCase) {
        this.registerDeviceUseCase = registerDeviceUseCase;
    }

    public boolean isDeviceRegistered() {
        return isDeviceRegistered;
    }

    public String getCurrentGeneratedCode() {
        return currentGeneratedCode;
    }

    public void presentView() {
        showNewlyGeneratedRandomCode();
    }

    /**
     * The code's countdown ends with the screen; its timer thread would otherwise tick into a
     * view that is gone.
     */
    @Override
    public void detachView() {
        codeExpirationTimer.cancel();
        super.detachView();
    }

    public void registerDevice(String packageName, String deviceId, String deviceModel, String appVersion, String pnToken) {

        // The use case takes the code first and the device id before the package name, an order
        // that differs from this method's own parameters.
        addDisposable(registerDeviceUseCase.with(currentGeneratedCode, deviceId, packageName, deviceModel, appVersion, pnToken)
                .execute(new DefaultCompletableObserver() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().showDeviceRegistered(currentGeneratedCode);
                        // Stored under the same key that onConnectionEstabilished reads back once
                        // isDeviceRegistered is true.
                        getSharedPrefs().rememberString(PreferenceKeys.GENERATED_CODE, currentGeneratedCode);
                        isDeviceRegistered = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view may have been detached while the request was in flight, so no
                        // error is shown in that case.
                        if (!isViewAttached()) return;
                        getView().showError(e.getMessage());
                    }
                }));
    }

    public void onDeviceConnected(String platformId, String authToken, String refreshToken) {

        // A null platform id means no assignment arrived; nothing is stored and the view is left
        // unchanged.
        if (platformId == null) return;
        // MainPresenter.presentView needs these three values plus a stored room before it skips
        // the sign-in screen.
        getSharedPrefs().rememberString(PreferenceKeys.CURRENT_PLATFORM_ID, platformId);
        getSharedPrefs().rememberString(PreferenceKeys.AUTH_TOKEN, authToken);
        getSharedPrefs().rememberString(PreferenceKeys.REFRESH_TOKEN, refreshToken);
        getSharedPrefs().rememberString(PreferenceKeys.GENERATED_CODE, currentGeneratedCode);
        getView().showDeviceAssigned(currentGeneratedCode);
    }

    public void onConnectionEstabilished() {
        if (isDeviceRegistered) {
            // Falls back to null if nothing has been stored under the key.
            String previouslySavedCode = getSharedPrefs().remindString(PreferenceKeys.GENERATED_CODE, null);
            getView().startListeningToEvents(previouslySavedCode);
        } else {
            getView().startListeningToEvents(currentGeneratedCode);
        }
    }

    private void startExpirationTimer() {
        if (codeExpirationTimer != null) {
            codeExpirationTimer = null;
        }
        codeExpirationTimer = new Timer();
        // Delay 0 and period 1000 ms make the first tick fire at once, so the view sees 1200,
        // 1199, ... 0. The tick that shows 0 takes the value to -1, which cancels this timer,
        // resets the count and starts a new code with its own timer.
        codeExpirationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                getView().showExpirationTime(currentExpirationTime--);
                if (currentExpirationTime < 0) {
                    codeExpirationTimer.cancel();
                    currentExpirationTime = CODE_EXPIRATION_TIME_SEC;
                    showNewlyGeneratedRandomCode();
                }
            }
        }, 0, 1000);
    }

    private void showNewlyGeneratedRandomCode() {
        // With start and end both 0 and only numbers allowed, the library draws from the digits,
        // giving a five-character string such as "40719" taken from CODE_RANDOM.
        currentGeneratedCode = RandomStringUtils.random(5, 0, 0, false, true, null, CODE_RANDOM);
        getView().showGeneratedCode(currentGeneratedCode);
        // Both presentView and the expiry tick call this, so each new code begins a new full
        // countdown.
        startExpirationTimer();
    }
}
