/*
 * Sort choices, each turned into the text a request sends by getStringForRequest.
 */
package com.cydedor.roomdisplay.data.network.models.enums;

public enum SortRequest {

  MINE, DATE_ASCENDING, DATE_DESCENDING, NAME, FIRST_NAME, LAST_NAME, LAST_ONLINE, REGISTRATION_DATE, RANDOM;

  /**
   * LAST_NAME, LAST_ONLINE and REGISTRATION_DATE have no case here, so they reach the final return
   * and yield an empty string.
   */
  public String getStringForRequest() {
    switch (this) {
      case MINE:
        return "mine";
      case DATE_ASCENDING:
        return "dateAscending";
      case DATE_DESCENDING:
        return "dateDescending";
      case NAME:
        return "name";
      case FIRST_NAME:
        return "firstName";
      case RANDOM:
        return "random";
    }
    return "";
  }

}
