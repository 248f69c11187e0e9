/*
 * Base RxJava single observer whose success callback only logs. Its onError splits failures into
 * overridable hooks: a RetrofitException by kind and then by HTTP status, and a raw HttpException
 * by status. UnknownHostException is treated as a network error and SocketTimeoutException as a
 * timeout. Except for handleUnauthorizedException, which opens MainActivity, every hook here is
 * empty, so subclasses pick what to override.
 */
package com.cydedor.roomdisplay.domain.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.data.network.enumclass.Kind;
import com.cydedor.roomdisplay.data.network.exceptions.exception.RetrofitException;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;

import io.reactivex.observers.DisposableSingleObserver;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class DefaultSingleObserver<T> extends DisposableSingleObserver<T> {
    @Override
    public void onSuccess(T t) {
        Log.d("TAG", "SUCCESS");
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RetrofitException) {
            if (((RetrofitException) e).getKind() == Kind.NETWORK) {

                handleNetworkError();
            } else if (((RetrofitException) e).getKind() == Kind.HTTP) {

                handleHttpError((RetrofitException) e);
            } else if (((RetrofitException) e).getKind() == Kind.UNEXPECTED) {

                handleUnexpectedError((RetrofitException) e);
            } else if (((RetrofitException) e).getKind() == Kind.NO_CONTENT) {

                handleNoContent();
            }
        } else if (e instanceof HttpException) {
            if (((HttpException) e).code() == 401) {
                handleWrongCredentials();
                return;
            }
            if (((HttpException) e).code() == 403) {
                handleAccessForbbidenError();
                return;
            }
            if (((HttpException) e).code() == 409) {
                handleConflictResponse();
                return;
            }

            if (((HttpException) e).code() == 406) {
                handleNotAcceptable();
                return;
            }

            handleNotFoundError(((HttpException) e));
        } else if (e instanceof UnknownHostException) {

            handleNetworkError();
        } else if (e instanceof SocketTimeoutException) {

            handleTimeoutError();
        }
    }

    /**
     * Status mapping for a RetrofitException of kind HTTP. 504 counts as a network error, and
     * unlisted codes such as 400 or 404 are ignored.
     */
    private void handleHttpError(RetrofitException error) {
        switch (error.getResponse().code()) {
            case 422:
                handleUnprocessableEntity(error);
                break;
            case 500:
                handleInternalServerError();
                break;
            case 504:
                handleNetworkError();
                break;
            case 401:
                handleUnauthorizedException();
                break;
            case 403:
                handleAccessForbbidenError();
                break;
            case 409:
                handleConflictResponse();
                break;
        }

    }

    /**
     * Private and empty, so subclasses cannot react to the codes routed here.
     */
    private void handleNotFoundError(HttpException httpException) {
    }

    public void handleNetworkError() {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application's
     * context, not from an Activity.
     */
    public void handleUnauthorizedException() {
        Context mContext = RoomDisplayApp.getContext();
        Intent login = new Intent(mContext, MainActivity.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(login);
    }

    public void handleInternalServerError() {

    }

    public void handleNoContent() {

    }

    public void handleUnprocessableEntity(RetrofitException exception) {
    }

    public void handleUnexpectedError(RetrofitException exception) {

    }


    public void handleWrongCredentials() {

    }

    public void handleAccessForbbidenError() {

    }

    public void handleNotFound(String message) {

    }

    public void handleNotAcceptable() {

    }

    public void handleConflictResponse() {

    }

    public void handleTimeoutError() {

    }


}
