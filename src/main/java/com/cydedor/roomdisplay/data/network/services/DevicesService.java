/*
 * Declares the Retrofit endpoints that register this device, bind a room to it and read its
 * status. The two POST calls complete without a response body, while the status call returns a
 * response whose status string the repository compares.
 */
package com.cydedor.roomdisplay.data.network.services;

import com.cydedor.roomdisplay.data.network.models.request.devices.RegisterDeviceRequest;
import com.cydedor.roomdisplay.data.network.models.request.devices.RegisterRoomOnDeviceRequest;
import com.cydedor.roomdisplay.data.network.models.response.devices.DeviceStatusDataResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DevicesService {


    @POST("devices")
    Completable registerDevice(@Body RegisterDeviceRequest data);

    @POST("roomdisplay")
    Completable registerRoomOnDevice(@Body RegisterRoomOnDeviceRequest data);

    /**
     * deviceId fills the path segment and packageName goes in the query string.
     */
    @GET("devices/{deviceId}/status")
    Single<DeviceStatusDataResponse> getDeviceStatus(@Path("deviceId")String deviceId, @Query("packageName") String packageName);

}
