/*
 * Use case that asks DevicesRepository for a device's status by device id and package name,
 * producing a Single.
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetDeviceStatusUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {
    private DevicesRepository devicesRepository;
    private String deviceId;
    private String packageName;

    @Inject
    public GetDeviceStatusUseCase(DevicesRepository devicesRepository) {
        this.devicesRepository = devicesRepository;
    }

    /**
     * Sets the values that buildTask reads and returns this for chaining. They stay on the
     * instance until the next call, so a later run without with reuses them.
     */
    public GetDeviceStatusUseCase with(String deviceId, String packageName) {
        this.deviceId = deviceId;
        this.packageName = packageName;

        return this;
    }

    @Override
    protected Single buildTask() {
        return devicesRepository.getDeviceStatus(deviceId, packageName);
    }
}
