/*
 * Response wrapper exposing one nested AuthTokenAndPlatforms object through its data field.
 */
package com.cydedor.roomdisplay.data.network.models.response.auth;

public class AuthResponse {

  private AuthTokenAndPlatforms data;

  public AuthTokenAndPlatforms getData() {
    return data;
  }

  public void setData(AuthTokenAndPlatforms data) {
    this.data = data;
  }
}
