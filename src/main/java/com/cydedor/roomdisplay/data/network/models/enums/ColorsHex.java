/*
 * Three named colors, each holding a fixed hex color string that getValue returns unchanged.
 */
package com.cydedor.roomdisplay.data.network.models.enums;

public enum ColorsHex {

  RED("0xFFFF0000"),
  GREEN("0xFF00FF00"),
  YELLOW("0xFFFFFF00");

  private final String value;

  ColorsHex(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
