/*
 * Booking lengths, each pairing a request string with its length in minutes. getTimeUnit maps a
 * string back to its constant.
 */
package com.cydedor.roomdisplay.data.network.models.enums;

public enum TimeUnit {
  MINUTE15("minutes15", 15),
  MINUTE30("minutes30", 30),
  MINUTE45("minutes45", 45),
  HOUR("hour", 60);


  private String format;
  private int minutes;

  TimeUnit(String format, int minutes) {
    this.format = format;
    this.minutes = minutes;
  }

  public String getFormat() {
    return format;
  }

  public int getMinutes() {
    return minutes;
  }

  /**
   * Matches in declaration order, ignoring case, so "HOUR" gives HOUR; an unknown string or null
   * matches nothing and returns null.
   */
  public static TimeUnit getTimeUnit(String format) {
    for (TimeUnit timeUnit : TimeUnit.values()) {
      if (timeUnit.format.equalsIgnoreCase(format)) {
        return timeUnit;
      }
    }
    return null;
  }
}
