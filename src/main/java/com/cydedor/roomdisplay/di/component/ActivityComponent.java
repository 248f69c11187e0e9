/*
 * Child component created by ConfigPersistentComponent with an ActivityModule. Each inject
 * overload fills the @Inject members of one activity type, and the overload is chosen by the
 * argument's static type. It inherits its parent's bindings, so these activities can receive the
 * repositories that ApplicationComponent exposes.
 */
package com.cydedor.roomdisplay.di.component;

import com.cydedor.roomdisplay.di.module.ActivityModule;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInActivity;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {
  void inject(SignInActivity signInActivity);

  void inject(CodeActivity codeActivity);

  void inject(MainActivity mainActivity);

  void inject(RoomsListActivity roomsListActivity);

  void inject(RoomMainActivity roomMainActivity);

  void inject(PlatformListActivity platformListActivity);
}
