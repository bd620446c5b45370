package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Ordinal order is relied on when levels cross the native boundary, so constants must not be
 * reordered.
 */
public enum BridgeLogLevel {
  NOTICE,
  /**
   * Provide information about app status
   */
  INFO,
  /**
   * Used to debug your code during development
   */
  DEBUG,
  /**
   * Use this level to report failures when your app encounters non-fatal bugs
   * (such as unexpected values or other faults). Ideally, these bugs should
   * eventually be fixed.
   */
  ERROR,
  /**
   * Use this level to report fatal failures in your app, such as failed
   * assertions or exceptions.
   */
  FAULT;
}
