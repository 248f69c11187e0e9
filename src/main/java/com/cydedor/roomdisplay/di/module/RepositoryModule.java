/*
 * Binds each repository interface to its implementation class for Dagger. Each implementation is
 * built from the network service the graph supplies, plus the PreferenceHandler for auth and
 * rooms. Every method is marked @Singleton, so a component with that scope builds each repository
 * once and shares it. A companion factory class calls each method and rejects a null return.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.services.AuthService;
import com.cydedor.roomdisplay.data.network.services.DevicesService;
import com.cydedor.roomdisplay.data.network.services.LedControlService;
import com.cydedor.roomdisplay.data.network.services.ReservationService;
import com.cydedor.roomdisplay.data.network.services.RoomsService;
import com.cydedor.roomdisplay.data.repository.AuthRepository;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.data.repository.impl.AuthRepositoryImpl;
import com.cydedor.roomdisplay.data.repository.impl.DevicesRepositoryImpl;
import com.cydedor.roomdisplay.data.repository.impl.LedControlRepositoryImpl;
import com.cydedor.roomdisplay.data.repository.impl.ReservationRepositoryImpl;
import com.cydedor.roomdisplay.data.repository.impl.RoomsRepositoryImpl;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * A plain class with no state. Every provider method creates a new implementation from its
 * arguments only.
 */
@dagger.Module
public class RepositoryModule
{

    /**
     * Callers that ask for AuthRepository get this AuthRepositoryImpl, which also receives the
     * shared PreferenceHandler.
     */
    @Provides
    @Singleton
    public AuthRepository provideAuthRepository(AuthService authService, PreferenceHandler preferenceHandler)
    {
        return new AuthRepositoryImpl(authService, preferenceHandler);
    }

    /**
     * Only the auth and rooms repositories take a PreferenceHandler as well as their service.
     */
    @Provides
    @Singleton
    public RoomsRepository provideRoomsRepository(RoomsService roomService, PreferenceHandler preferenceHandler)
    {
        return new RoomsRepositoryImpl(roomService, preferenceHandler);
    }

    /**
     * The reservation repository depends on ReservationService alone.
     */
    @Provides
    @Singleton
    public ReservationRepository provideReservationRepository(ReservationService reservationService)
    {
        return new ReservationRepositoryImpl(reservationService);
    }

    /**
     * The method is named Device while the type is DevicesRepository. Its factory,
     * RepositoryModule_ProvideDeviceRepositoryFactory, takes its name from the method, not the
     * type.
     */
    @Provides
    @Singleton
    public DevicesRepository provideDeviceRepository(DevicesService devicesService)
    {
        return new DevicesRepositoryImpl(devicesService);
    }

    /**
     * None of these methods may return null, since their factories throw a NullPointerException on
     * a null result.
     */
    @Provides
    @Singleton
    public LedControlRepository provideLedControlRepository(LedControlService ledControlService){
        return new LedControlRepositoryImpl(ledControlService);
    }


}
