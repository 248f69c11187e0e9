/*
 * Base RxJava completable observer that ignores completion and sorts failures into overridable
 * hooks. A RetrofitException is routed by its kind (network, HTTP, unexpected). An HttpException
 * is routed by its status code. Most hooks are empty, so subclasses choose the reaction. The
 * shared defaults read a 400 error body for its "Message" text and, on 401, open MainActivity from
 * the application context.
 */
package com.cydedor.roomdisplay.domain.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.data.network.enumclass.Kind;
import com.cydedor.roomdisplay.data.network.exceptions.exception.RetrofitException;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;

import io.reactivex.observers.DisposableCompletableObserver;

import org.json.JSONObject;

import retrofit2.HttpException;

public class DefaultCompletableObserver extends DisposableCompletableObserver {
    @Override
    public void onComplete() { }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RetrofitException) {
            if (((RetrofitException) e).getKind() == Kind.NETWORK) {
                handleNetworkError((RetrofitException) e);
            } else if (((RetrofitException) e).getKind() == Kind.HTTP) {
                try {
                    handleHttpError((RetrofitException) e);
                } catch (Throwable throwable) {
                    onError(throwable);
                }
            } else if (((RetrofitException) e).getKind() == Kind.UNEXPECTED) {
                handleUnexpectedError((RetrofitException) e);
            }
        } else if (e instanceof HttpException) {
            try {
                handleHttpError((HttpException) e);
            } catch (Throwable throwable) {
                onError(throwable);
            }
        }

    }

    /**
     * Maps the response status to a hook. 504 is handled as a network error, and a code not listed
     * (for example 404) does nothing.
     */
    private void handleHttpError(RetrofitException error) {
        switch (error.getResponse().code()) {
            case 422:
                handleUnprocessableEntity(error);
                break;
            case 401:
                handleUnauthorizedException();
                break;
            case 400:
                handleBadRequestError(error);
                break;
            case 500:
                handleInternalServerError(error);
                break;
            case 504:
                handleNetworkError(error);
        }

    }

    /**
     * Narrower mapping for a raw HttpException: only 401 and 400 have a reaction here.
     */
    private void handleHttpError(HttpException error) throws Throwable {
        switch (error.code()) {
            case 401:
                handleUnauthorizedException();
                break;
            case 400:
                handleBadRequestError(error);
                break;
        }

    }

    public void handleNetworkError(RetrofitException exception){

    }

    public void handleInternalServerError(RetrofitException exception){

    }

    public void handleUnprocessableEntity(RetrofitException exception){

    }

    /**
     * Reads the error body as JSON and takes its "Message" field, falling back to "An error
     * occurred." when the field is absent. For example, the body {"Message":"Invalid code"} gives
     * msg "Invalid code". The text is attached as the exception's cause so later readers of
     * getCause() see it. A body that is not JSON, or an exception whose cause is already set,
     * lands in the catch and is only logged.
     */
    public void handleBadRequestError(RetrofitException exception) {
        try {
            String json = exception.getResponse().errorBody().string();

            JSONObject obj = new JSONObject(json);
            String msg = obj.optString("Message", "An error occurred.");
            Log.d(getClass().getName(), "Bad request error message -> " + msg);

            exception.initCause(new Throwable(msg));
        } catch (Exception ex) {
            Log.d(getClass().getName(), ex.getMessage());
        }
    }

    /**
     * Same parsing for a raw HttpException, reading the body through response().
     */
    public void handleBadRequestError(HttpException exception) {
        try {
            String json = exception.response().errorBody().string();

            JSONObject obj = new JSONObject(json);
            String msg = obj.optString("Message", "An error occurred.");

            Log.d(getClass().getName(), "Bad request error message -> " + msg);

            exception.initCause(new Throwable(msg));
        } catch (Exception ex) {
            Log.d(getClass().getName(), ex.getMessage());
        }
    }

    public void handleUnexpectedError(RetrofitException exception){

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
}
