package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Connections can fail for several reasons.
 */
public enum ConnectionFailureReasonBridge {
  /**
   * General unspecified reason for an error.
   */
  FAILED,
  /**
   * The operation was cancelled.
   */
  CANCELLED,
  /**
   * This operation is invalid in the current state.
   */
  INVALID_STATE,
  /**
   * The data being transferred by this connection was obtained using a different
   * version.
   */
  INCOMPATIBLE_PROTOCOL,
  /**
   * Pairing is lost as pairing keys are invalid or pairing does not exist
   * anymore.
   */
  PAIRING_LOST,
  /**
   * Pairing lost detected on remote device.
   */
  REMOTE_PAIRING_LOST,
  /**
   * Exclusive connection is not allowed.
   */
  EXCLUSIVE_CONNECTION,
  /**
   * Bluetooth adapter was turned off during the operation.
   */
  BLUETOOTH_ADAPTER_TURNED_OFF,
  /**
   * Operation cannot be completed, app has insufficient Bluetooth permission to
   * continue
   */
  INSUFFICIENT_APP_PERMISSIONS,
  /**
   * Operation cannot be completed, device belongs to a CochlearImplant bimodal HI
   * System.
   */
  DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI;
}
