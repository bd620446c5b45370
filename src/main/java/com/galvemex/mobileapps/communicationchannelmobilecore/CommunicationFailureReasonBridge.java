package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Ordinals map to native values, so new reasons must be appended, not inserted.
 */
public enum CommunicationFailureReasonBridge {
  UNKNOWN,

  NOT_CONNECTED,

  /**
   * The communication failed. The connection is closed.
   */
  COMMUNICATION_FAILED,

  /**
   * The request could not be completed as the device is low on Battery.
   */
  DEVICE_BATTERY_LOW,

  /**
   * Red flag - this is really bad. The operation could not be completed at
   * all. This could also indicate an error on the edge controller
   */
  DEVICE_LOGIC_ERROR,

  /**
   * The access id failure constants distinguish which id check failed; the last covers both
   * failing together.
   */
  INVALID_DEVICE_LOCK_STATE,

  PERSISTENT_ACCESS_ID_CHECK_FAILED,

  VOLATILE_ACCESS_ID_CHECK_FAILED,

  PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED,

  /**
   * The operation could not be completed. This might indicate that the Edge
   * controller could not perform the operation correctly.
   */
  OPERATION_FAILED;
}
