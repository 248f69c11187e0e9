package com.cydedor.roomdisplay.data.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Device registration and status checks, exposed as Rx types.
 */
public interface DevicesRepository {
    Completable registerDevice(String deviceId, String name, String osCode, String brand, String applicationIdentifier, String model);

    Completable registerRoomOnDevice(String deviceId, String roomName, String roomId);

    /**
     * Emits true only when the backend reports the device as connected.
     */
    Single<Boolean> getDeviceStatus(String deviceId, String packageName);

}
