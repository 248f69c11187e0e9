/*
 * Request body carrying a single guest code string, set and read through its accessors.
 */
package com.cydedor.roomdisplay.data.network.models.request.unlock;

public class UnlockRoomRequest {

  private String guestCode;

  public String getGuestCode() {
    return guestCode;
  }

  public void setGuestCode(String guestCode) {
    this.guestCode = guestCode;
  }
}
