package com.cydedor.roomdisplay;

import android.app.Application;
import android.content.Context;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.di.component.ApplicationComponent;
import com.cydedor.roomdisplay.di.component.DaggerApplicationComponent;
import com.cydedor.roomdisplay.di.module.ApplicationModule;
import com.cydedor.roomdisplay.signalr.SignalRManager;

import javax.inject.Inject;

/**
 * The application object: builds the application component once, injects itself and starts the
 * remote logger before anything else logs.
 */
public class RoomDisplayApp extends Application {

    private static RoomDisplayApp instance;

    private ApplicationComponent component;

    @Inject
    PreferenceHandler sharedPreferences;

    @Inject
    RemoteLogger remoteLogger;

    @Inject
    SignalRManager signalRManager;

    public static RoomDisplayApp get(Context context) {
        // Fails with a ClassCastException if the application context is not a RoomDisplayApp.
        return (RoomDisplayApp) context.getApplicationContext();
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so getContext already returns this app for anything
        // created during injection below.
        instance = this;
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Must run before initialize: remoteLogger stays null until inject fills it.
        component.inject(this);
        remoteLogger.initialize(this);
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    /**
     * The one hub connection manager, for the screens that listen to the platform.
     */
    public SignalRManager getSignalRManager() {
        return signalRManager;
    }
}
