/*
 * Contract for signing in with a username and password, yielding the token and platforms on
 * success.
 */
package com.cydedor.roomdisplay.data.repository;

import com.cydedor.roomdisplay.data.network.models.response.auth.AuthTokenAndPlatforms;

import io.reactivex.Single;

public interface AuthRepository {
    Single<AuthTokenAndPlatforms> signIn(String username, String password);
}
