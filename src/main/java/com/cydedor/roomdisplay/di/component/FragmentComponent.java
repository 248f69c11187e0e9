/*
 * Declares a Dagger subcomponent configured by FragmentModule that supplies dependencies to the
 * drawer and timeline fragments through two overloaded inject methods.
 */
package com.cydedor.roomdisplay.di.component;

import com.cydedor.roomdisplay.di.module.FragmentModule;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerFragment;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelineFragment;

import dagger.Subcomponent;

@Subcomponent(modules = FragmentModule.class)
public interface FragmentComponent {

  void inject(DrawerFragment fragment);

  void inject(TimelineFragment fragment);

}
