/*
 * Use case that assigns a room to a device through DevicesRepository using a code, and completes
 * without a value.
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;

import io.reactivex.Completable;

import javax.inject.Inject;

public class RegisterRoomOnDeviceUseCase extends AsyncUseCase<DefaultCompletableObserver, Completable> {
    private DevicesRepository devicesRepository;
    private String deviceId;
    private String roomId;
    private String code;

    @Inject
    public RegisterRoomOnDeviceUseCase(DevicesRepository devicesRepository) {
        this.devicesRepository = devicesRepository;
    }

    /**
     * Parameter order is code, deviceId, roomId, the same order buildTask passes them on, though
     * the assignments below run in a different order. The fields persist until the next call.
     */
    public RegisterRoomOnDeviceUseCase with(String code, String deviceId, String roomId) {
        this.deviceId = deviceId;
        this.roomId = roomId;
        this.code = code;

        return this;
    }

    @Override
    protected Completable buildTask() {
        return devicesRepository.registerRoomOnDevice(code, deviceId, roomId);
    }
}
