package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Reason for a connection being disconnected.
 */
public enum ConnectionDisconnectReasonBridge {
  /**
   * Detailed reason is undefined.
   */
  UNDEFINED,
  /**
   * Remote user terminated connection
   */
  REMOTE_USER_TERMINATED_CONNECTION;
}
