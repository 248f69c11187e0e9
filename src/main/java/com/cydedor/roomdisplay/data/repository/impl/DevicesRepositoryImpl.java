/*
 * Turns device calls into DevicesService requests. Registration packs the arguments into a request
 * tagged with the platform string "android". Binding a room packs the room, device and code. The
 * status check reduces the server's reply to a boolean.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.data.network.models.request.devices.RegisterDeviceRequest;
import com.cydedor.roomdisplay.data.network.models.request.devices.RegisterRoomOnDeviceRequest;
import com.cydedor.roomdisplay.data.network.services.DevicesService;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

public class DevicesRepositoryImpl implements DevicesRepository {

    private DevicesService devicesService;

    @Inject
    public DevicesRepositoryImpl(DevicesService devicesService) {
        this.devicesService = devicesService;
    }


    @Override
    public Completable registerDevice(String code, String deviceId, String packageName, String deviceModel, String appVersion, String pnToken) {
        // The platform value is fixed here, so callers never pass it.
        RegisterDeviceRequest data= new RegisterDeviceRequest(code,  deviceId,  packageName,  deviceModel,  appVersion,  pnToken, "android");
        return devicesService.registerDevice(data);
    }

    @Override
    public Completable registerRoomOnDevice(String code, String deviceId, String roomId) {
        // Argument order differs from this method's signature: the request takes room id, device
        // id, code.
        RegisterRoomOnDeviceRequest data = new RegisterRoomOnDeviceRequest(roomId, deviceId, code);
        return devicesService.registerRoomOnDevice(data);
    }

    @Override
    public Single<Boolean> getDeviceStatus(String deviceId, String packageName) {
        // Emits true only when the status equals "connected" exactly. Any other value, including a
        // null status, gives false, because Objects.equals handles null. A null data object
        // instead throws inside map, and the Single errors.
        return devicesService.getDeviceStatus(deviceId, packageName).map(response ->
             Objects.equals(response.getData().getStatus(), "connected")
                );
    }
}
