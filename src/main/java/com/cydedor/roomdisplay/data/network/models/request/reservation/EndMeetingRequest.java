package com.cydedor.roomdisplay.data.network.models.request.reservation;

/**
 * Request body carrying the current date and time as a string.
 */
public class EndMeetingRequest {

  private String currentDateTime;

  public String getCurrentDateTime() {
    return currentDateTime;
  }

  /**
   * Despite its name this setter assigns currentDateTime.
   */
  public void setTimeZoneOffset(String currentDateTime) {
    this.currentDateTime = currentDateTime;
  }
}
