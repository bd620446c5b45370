/*
 * Immutable pairing of a connection failure reason with a message; toString shows both fields and
 * prints a null field as the text null.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public final class ConnectionFailureErrorBridge {
  final ConnectionFailureReasonBridge error;
  final String message;
  public ConnectionFailureErrorBridge(ConnectionFailureReasonBridge error, String message) {
    this.error = error;
    this.message = message;
  }
  @Override
  public String toString() {
    return "ConnectionFailureErrorBridge{error=" + error + ",message=" + message + "}";
  }
  public ConnectionFailureReasonBridge getError() {
    return error;
  }
  public String getMessage() {
    return message;
  }
}
