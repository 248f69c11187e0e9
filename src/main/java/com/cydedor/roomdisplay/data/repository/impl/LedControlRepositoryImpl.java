/*
 * Switches all LEDs to one colour by one of two routes, chosen once per instance. On Android Q
 * (API 29) or later, it sends the colour's hex value through LedControlService and hands the
 * request to AsyncQueues. On older versions, it calls the local LedControlUtil directly. The three
 * methods differ only in the colour.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import android.os.Build;
import android.util.Log;

import android_serialport_api.LedControlUtil;

import com.cydedor.roomdisplay.data.network.models.enums.ColorsHex;
import com.cydedor.roomdisplay.data.network.services.LedControlService;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.data.repository.utils.AsyncQueues;

import io.reactivex.Completable;

import javax.inject.Inject;

public class LedControlRepositoryImpl implements LedControlRepository {

    private final LedControlService ledControlService;
    /**
     * Evaluated at construction from the running OS version, so the route can't change for the
     * life of the instance. For example, API 28 takes the LedControlUtil path and API 29 the
     * network path.
     */
    private final boolean isApiDriven = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private final LedControlUtil ledControlUtil;

    @Inject
    public LedControlRepositoryImpl(LedControlService ledControlService) {
        Log.d("LedControlLog", "Build version -> " + Build.VERSION.SDK_INT);
        this.ledControlService = ledControlService;
        // The util is created even on devices that use the API route.
        this.ledControlUtil = new LedControlUtil();
    }

    @Override
    public void AllYellowOn() {
        if (isApiDriven) {
            // mergeArray over a single Completable behaves like that Completable alone. The
            // request is lazy, so it is sent only if AsyncQueues subscribes to it.
            new AsyncQueues().execute(Completable.mergeArray(
                    ledControlService.setLedLights(ColorsHex.YELLOW.getValue())));
        } else {

            // Called synchronously from here on pre-Q devices.
            ledControlUtil.AllYellowOn();
        }

    }

    @Override
    public void AllGreenOn() {
        if (isApiDriven) {
            new AsyncQueues().execute(Completable.mergeArray(
                    ledControlService.setLedLights(ColorsHex.GREEN.getValue())));
        } else {

            ledControlUtil.AllGreenOn();
        }
    }

    @Override
    public void AllRedOn() {
        if (isApiDriven) {
            new AsyncQueues().execute(Completable.mergeArray(
                    ledControlService.setLedLights(ColorsHex.RED.getValue())));
        } else {

            ledControlUtil.AllRedOn();
        }
    }

}
