/*
 * Dagger module for application-wide bindings: the RoomDisplayApp instance, that same object as
 * Context, and four scoped services built on top of it. Context feeds the preference handler and
 * the SignalR manager. The preference handler in turn feeds the network config, so Dagger has to
 * resolve these in that order.
 */
package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.logger.CydedorRemoteLogger;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandlerImpl;
import com.cydedor.roomdisplay.data.network.config.NetworkConfig;
import com.cydedor.roomdisplay.data.network.config.NetworkConfigImpl;
import com.cydedor.roomdisplay.signalr.SignalRManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    private final RoomDisplayApp roomDisplayApp;

    public ApplicationModule(RoomDisplayApp roomDisplayApp) {
        this.roomDisplayApp = roomDisplayApp;
    }

    @Provides
    RoomDisplayApp provideApplication() {
        return roomDisplayApp;
    }

    /**
     * Returns the same object as provideApplication, so every Context injected through this module
     * is the application itself, never an activity.
     */
    @Provides
    Context provideContext() {
        return roomDisplayApp;
    }

    @Provides
    @Singleton
    PreferenceHandler providePreferenceHandler(Context context) {
        return new PreferenceHandlerImpl(context);
    }

    @Provides
    @Singleton
    SignalRManager provideSignalRManager(Context context) {
        return new SignalRManager(context);
    }

    @Provides
    @Singleton
    RemoteLogger provideRemoteLogger() {
        return new CydedorRemoteLogger();
    }

    /**
     * Takes the PreferenceHandler binding above, so when both are component singletons the network
     * config is built around that one shared handler.
     */
    @Provides
    @Singleton
    NetworkConfig provideNetworkConfig(PreferenceHandler preferenceHandler) {
        return new NetworkConfigImpl(preferenceHandler);
    }
}
