/*
 * Request body carrying only a current date-time, kept as a string and set and read through its
 * accessors.
 */
package com.cydedor.roomdisplay.data.network.models.request.reservation;

public class EndMeetingRequest {

  private String currentDateTime;

  public String getCurrentDateTime() {
    return currentDateTime;
  }

  public void setCurrentDateTime(String currentDateTime) {
    this.currentDateTime = currentDateTime;
  }
}
