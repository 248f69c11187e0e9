/*
 * Dagger factory that exposes BottomSheetDialogFragmentModule.provideFragment as a
 * Provider<BaseBottomSheetDialogFragment>, with no dependencies beyond the module.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.presentation.base.BaseBottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomSheetDialogFragmentModule_ProvideFragmentFactory implements Factory<BaseBottomSheetDialogFragment> {
  private final BottomSheetDialogFragmentModule module;

  public BottomSheetDialogFragmentModule_ProvideFragmentFactory(
      BottomSheetDialogFragmentModule module) {
    this.module = module;
  }

  /**
   * Every call returns the same fragment held by the module, because the module only echoes its
   * constructor argument.
   */
  @Override
  public BaseBottomSheetDialogFragment get() {
    return provideFragment(module);
  }

  public static BottomSheetDialogFragmentModule_ProvideFragmentFactory create(
      BottomSheetDialogFragmentModule module) {
    return new BottomSheetDialogFragmentModule_ProvideFragmentFactory(module);
  }

  /**
   * Since the module returns whatever it was given, this check fails only when the module was
   * created with null. It then throws NullPointerException with the message below.
   */
  public static BaseBottomSheetDialogFragment provideFragment(
      BottomSheetDialogFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
