/*
 * Use case that signs in with a username and password through the injected AuthRepository,
 * producing a Single.
 */
package com.cydedor.roomdisplay.domain.usecase.auth;

import com.cydedor.roomdisplay.data.repository.AuthRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

public class SignInUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private final AuthRepository repository;
    private String username;
    private String password;

    @Inject
    public SignInUseCase(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Stores the credentials on this instance and returns it for chaining. Call it before the task
     * is built, since buildTask reads the fields then; null values pass through unchecked.
     */
    public SignInUseCase with(String username, String password) {
        this.username = username;
        this.password = password;

        return this;
    }

    @Override
    protected Single buildTask() {
        return repository.signIn(this.username, this.password);
    }
}
