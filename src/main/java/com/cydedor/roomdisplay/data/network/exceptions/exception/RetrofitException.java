package com.cydedor.roomdisplay.data.network.exceptions.exception;

import com.cydedor.roomdisplay.data.network.enumclass.Kind;

import retrofit2.Response;

/**
 * A failed network call with its kind and, for HTTP errors, the response.
 */
public class RetrofitException extends RuntimeException {

    /**
     * Holds whatever the creator passed and may be null, so check it before reading the body.
     */
    private final Response<?> response;
    private final Kind kind;

    public RetrofitException(String message, Response<?> response, Kind kind, Throwable exception) {
        // The cause is kept, so its stack trace shows the underlying failure.
        super(message, exception);
        this.response = response;
        this.kind = kind;
    }

    public Response<?> getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }
}
