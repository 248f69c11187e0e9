/*
 * Contract for registering a device, binding a room to it, and checking whether it counts as
 * connected. Each operation is exposed as an RxJava stream.
 */
package com.cydedor.roomdisplay.data.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DevicesRepository {
    Completable registerDevice(String code, String deviceId, String packageName, String deviceModel, String appVersion, String pnToken);

    Completable registerRoomOnDevice(String code, String deviceId, String roomId);

    Single<Boolean> getDeviceStatus(String deviceId, String packageName);

}
