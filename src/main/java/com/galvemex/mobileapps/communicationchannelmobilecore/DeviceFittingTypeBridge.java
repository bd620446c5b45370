package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * The device fitting type.
 */
public enum DeviceFittingTypeBridge {
  /**
   * Device fitting type undefined.
   */
  UNKNOWN,
  /**
   * Default, non-customized fitting.
   */
  DEFAULT_FITTING,
  /**
   * Customer fitting.
   */
  CUSTOMER_FITTING,
  /**
   * Locked fitting.
   */
  LOCKED;
}
