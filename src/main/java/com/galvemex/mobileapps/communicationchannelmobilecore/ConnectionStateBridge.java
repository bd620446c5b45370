package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Defines states for a connection.
 */
public enum ConnectionStateBridge {
  /**
   * Undefined connection state.
   */
  UNDEFINED,
  /**
   * The connection is closed.
   */
  CLOSED,
  /**
   * The connection is currently opening.
   */
  OPENING,
  /**
   * The connection is open and ready to use.
   */
  OPEN,
  /**
   * The connection is closing.
   */
  CLOSING,
  /**
   * The connection is reopening.
   */
  REOPENING;
}
