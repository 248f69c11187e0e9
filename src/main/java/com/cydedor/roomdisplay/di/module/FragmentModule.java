/*
 * Dagger module that supplies the BaseFragment passed to its constructor to bindings that need
 * BaseFragment.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.presentation.base.BaseFragment;

import dagger.Provides;

@dagger.Module
public class FragmentModule {

    private final BaseFragment mBaseFragment;

    public FragmentModule(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;
    }

    @Provides
    BaseFragment provideFragment() {
        return mBaseFragment;
    }
}
