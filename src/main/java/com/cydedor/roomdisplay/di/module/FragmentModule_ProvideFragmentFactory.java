/*
 * Dagger factory that exposes FragmentModule.provideFragment as a Provider<BaseFragment>. Each
 * get() returns the one fragment the module holds.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.presentation.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentFactory implements Factory<BaseFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public BaseFragment get() {
    return provideFragment(module);
  }

  public static FragmentModule_ProvideFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentFactory(module);
  }

  /**
   * Throws NullPointerException with this message only when the module was constructed with a null
   * fragment.
   */
  public static BaseFragment provideFragment(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
