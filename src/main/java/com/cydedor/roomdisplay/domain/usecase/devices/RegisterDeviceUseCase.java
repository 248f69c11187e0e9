/*
 * Use case that registers the device through DevicesRepository with a code, device id, package
 * name, model, app version and pnToken, and completes without a value.
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;

import io.reactivex.Completable;

import javax.inject.Inject;

public class RegisterDeviceUseCase extends AsyncUseCase<DefaultCompletableObserver, Completable> {
    private DevicesRepository devicesRepository;
    private String code;
    private String deviceId;
    private String packageName;
    private String deviceModel;
    private String appVersion;
    private String pnToken;

    @Inject
    public RegisterDeviceUseCase(DevicesRepository devicesRepository) {
        this.devicesRepository = devicesRepository;
    }

    /**
     * All six values are stored as given and read when buildTask runs. This parameter order
     * matches the repository call, so keep the two aligned if either changes. Values persist until
     * the next call.
     */
    public RegisterDeviceUseCase with(String code, String deviceId, String packageName, String deviceModel,
                                      String appVersion, String pnToken) {
        this.code = code;
        this.deviceId = deviceId;
        this.packageName = packageName;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
        this.pnToken = pnToken;

        return this;
    }

    @Override
    protected Completable buildTask() {
        return devicesRepository.registerDevice(code, deviceId, packageName, deviceModel, appVersion, pnToken);
    }
}
