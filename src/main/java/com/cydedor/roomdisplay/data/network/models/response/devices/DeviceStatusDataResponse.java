/*
 * Response wrapper exposing one nested DeviceStatusResponse object through its data field.
 */
package com.cydedor.roomdisplay.data.network.models.response.devices;

public class DeviceStatusDataResponse {

  private DeviceStatusResponse data;

  public DeviceStatusResponse getData() {
    return data;
  }

  public void setData(
      DeviceStatusResponse data) {
    this.data = data;
  }
}
