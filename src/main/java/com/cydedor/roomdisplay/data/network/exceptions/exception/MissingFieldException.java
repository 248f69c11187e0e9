/*
 * Unchecked exception that records which field was absent on which entity instance, keeping all
 * three parts for callers and building a readable message from them at construction. getUiMessage
 * returns that same message text.
 */
package com.cydedor.roomdisplay.data.network.exceptions.exception;

public class MissingFieldException extends RuntimeException {

  private final String entityName;
  private final String instanceName;
  private final String fieldName;

  public MissingFieldException(String entityName, String instanceName, String fieldName) {
    super(buildMessage(entityName, instanceName, fieldName));
    this.entityName = entityName;
    this.instanceName = instanceName;
    this.fieldName = fieldName;
  }

  /**
   * A null or empty instance name drops that word, so ("Room", "", "name") gives "Room is missing
   * name" with no doubled space.
   */
  private static String buildMessage(String entityName, String instanceName, String fieldName) {
    if (instanceName == null || instanceName.isEmpty()) {
      return entityName + " is missing " + fieldName;
    }
    return entityName + " " + instanceName + " is missing " + fieldName;
  }

  public String getEntityName() {
    return entityName;
  }

  public String getInstanceName() {
    return instanceName;
  }

  public String getFieldName() {
    return fieldName;
  }

  public String getUiMessage() {
    return getMessage();
  }
}
