/*
 * Declares the Retrofit endpoints for signing in and for refreshing an auth token. Both post a
 * JSON body and return one AuthResponse, which the repository layer unwraps.
 */
package com.cydedor.roomdisplay.data.network.services;

import com.cydedor.roomdisplay.data.network.models.request.auth.AuthRequest;
import com.cydedor.roomdisplay.data.network.models.request.auth.RefreshTokenRequest;
import com.cydedor.roomdisplay.data.network.models.response.auth.AuthResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthService {

    /**
     * Sets the explicit JSON content type for this request only; the refresh call below declares
     * its own.
     */
    @Headers({"Content-Type: application/json"})

    @POST("user/signin")
    Single<AuthResponse> signIn(@Body AuthRequest data);

    @Headers({"Content-Type: application/json"})

    @POST("user/refresh")
    Single<AuthResponse> refreshAuthToken(@Body RefreshTokenRequest data);

}
