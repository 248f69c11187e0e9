package com.cydedor.roomdisplay.presentation.views;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.cydedor.roomdisplay.presentation.base.BaseActivity;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

/**
 * A screen with its own toolbar from its layout, set as the support action bar once bound.
 */
public abstract class ToolbarActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected abstract Toolbar getToolbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so getToolbar may return a field that is bound during that
        // call.
        setSupportActionBar(getToolbar());
    }
}
