/*
 * Declares one GET endpoint that sets every LED to the colour passed as the lrgb query value.
 */
package com.cydedor.roomdisplay.data.network.services;

import io.reactivex.Completable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LedControlService {

    @GET("v1/setAllLeds")
    Completable setLedLights(@Query(value = "lrgb") String hexValue);
}
