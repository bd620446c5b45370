/*
 * Groups connection failures into one sealed exception hierarchy, so callers can branch on each
 * failure kind exhaustively and reach the underlying throwable through the exception cause.
 */
package com.galvemex.mobilecore.device.connection

sealed class CommunicationFailureReason(cause: Throwable? = null) : Exception(cause) {
  class UnspecifiedCommunicationFailure(throwable: Throwable) : CommunicationFailureReason(throwable)

  class BleNotEstablished(throwable: Throwable) : CommunicationFailureReason(throwable)

  /**
   * Carries no cause, because the base constructor's default passes null to Exception.
   */
  class InterruptedConnection : CommunicationFailureReason()

  class ProtocolInitialisationFailure(throwable: Throwable) : CommunicationFailureReason(throwable)

  class ConnectionOptionSettingFailure(throwable: Throwable) : CommunicationFailureReason(throwable)

  class DeviceDescriptorReadingFailure(throwable: Throwable) : CommunicationFailureReason(throwable)
}
