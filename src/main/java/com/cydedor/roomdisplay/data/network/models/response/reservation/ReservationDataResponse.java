/*
 * Response wrapper exposing one Reservation through its data field.
 */
package com.cydedor.roomdisplay.data.network.models.response.reservation;

public class ReservationDataResponse {

  private Reservation data;

  public Reservation getData() {
    return data;
  }

  public void setData(Reservation data) {
    this.data = data;
  }
}
