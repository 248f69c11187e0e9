/*
 * Sign-in screen that reads the user name and password fields on each button tap and hands them to
 * SignInPresenter. The presenter calls back to lock the button while the request runs and to open
 * PlatformListActivity after success.
 */
package com.cydedor.roomdisplay.presentation.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.presentation.base.BaseActivity;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListActivity;

/**
 * Signs a user in with user name and password, then opens the platform list.
 */
public class SignInActivity extends BaseActivity<SignInPresenter> implements SignInView {

    private EditText editUsername;
    private EditText editPassword;
    private Button btnSignIn;

    public static Intent getNewIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editUsername = findViewById(R.id.edit_username);
        editPassword = findViewById(R.id.edit_password);
        btnSignIn = findViewById(R.id.btn_sign_in);
        // The fields' current text is sent as typed, so empty input reaches the presenter
        // unchecked.
        btnSignIn.setOnClickListener(v -> getPresenter().signIn(
                editUsername.getText().toString(), editPassword.getText().toString()));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void showProgress(boolean show, String progressRequestMessage) {
        // Disabling the button while a request runs keeps a second tap from starting a parallel
        // sign-in.
        btnSignIn.setEnabled(!show);
    }

    @Override
    public void showPlatformList() {
        // This screen is not finished here, so it stays on the back stack.
        startActivity(PlatformListActivity.newIntent(this));
    }
}
