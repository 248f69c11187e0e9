/*
 * Child component of ConfigPersistentComponent that injects the PIN code bottom sheet fragment,
 * using bindings from BottomSheetDialogFragmentModule.
 */
package com.cydedor.roomdisplay.di.component;

import com.cydedor.roomdisplay.di.module.BottomSheetDialogFragmentModule;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodeBottomSheetFragment;

import dagger.Subcomponent;

@Subcomponent(modules = BottomSheetDialogFragmentModule.class)
public interface BottomSheetDialogFragmentComponent {
  void inject(PinCodeBottomSheetFragment pinCodeBottomSheetFragment);
}
