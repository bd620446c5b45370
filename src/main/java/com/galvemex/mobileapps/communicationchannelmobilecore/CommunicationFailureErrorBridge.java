/*
 * Immutable carrier of a communication failure reason and a message; the device object writer and
 * the file writer both return this type from their write calls.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public final class CommunicationFailureErrorBridge {
  final CommunicationFailureReasonBridge error;
  final String message;
  public CommunicationFailureErrorBridge(CommunicationFailureReasonBridge error, String message) {
    this.error = error;
    this.message = message;
  }
  @Override
  public String toString() {
    return "CommunicationFailureErrorBridge{error=" + error + ",message=" + message + "}";
  }
  public CommunicationFailureReasonBridge getError() {
    return error;
  }
  public String getMessage() {
    return message;
  }
}
