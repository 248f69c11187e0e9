/*
 * Root singleton component built from the application, repository and network modules. Its
 * provision methods are the only bindings that dependent components such as
 * ConfigPersistentComponent can see, so any repository an activity or fragment needs must be
 * listed here. inject fills the @Inject members of the application class.
 */
package com.cydedor.roomdisplay.di.component;

import android.content.Context;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.repository.AuthRepository;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.di.module.ApplicationModule;
import com.cydedor.roomdisplay.di.module.NetworkModule;
import com.cydedor.roomdisplay.di.module.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, RepositoryModule.class, NetworkModule.class})
public interface ApplicationComponent {
  void inject(RoomDisplayApp application);

  Context context();

  RoomDisplayApp application();

  PreferenceHandler preferenceHandler();

  RemoteLogger remoteLogger();

  AuthRepository authRepository();

  DevicesRepository devicesRepository();

  RoomsRepository roomsRepository();

  ReservationRepository reservationRepository();

  LedControlRepository ledControlRepository();
}
