/*
 * Dagger module that hands the BaseActivity given to its constructor to any binding in its graph
 * that asks for BaseActivity.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.presentation.base.BaseActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private final BaseActivity mBaseActivity;

    public ActivityModule(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }

    @Provides
    BaseActivity provideActivity() {
        return mBaseActivity;
    }
}
