/*
 * Component with the ConfigPersistent scope that depends on ApplicationComponent and reads only
 * its provision methods. Each factory method takes a module instance and creates the activity,
 * fragment or bottom-sheet subcomponent, which inherits this component's bindings.
 */
package com.cydedor.roomdisplay.di.component;

import com.cydedor.roomdisplay.di.annotation.ConfigPersistent;
import com.cydedor.roomdisplay.di.module.ActivityModule;
import com.cydedor.roomdisplay.di.module.BottomSheetDialogFragmentModule;
import com.cydedor.roomdisplay.di.module.FragmentModule;

import dagger.Component;

@ConfigPersistent
@Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {
  ActivityComponent activityComponent(ActivityModule activityModule);

  FragmentComponent fragmentComponent(FragmentModule fragmentModule);

  BottomSheetDialogFragmentComponent bottomSheetDialogComponent(BottomSheetDialogFragmentModule bottomSheetDialogFragmentModule);
}
