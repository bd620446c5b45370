package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Activation Status events to indicate whether the peripheral is
 * in use or idle. Default would be Deactive mode.
 */
public enum ActivationStatus {
  /**
   * Peripheral is currently Idle
   */
  DEACTIVE,
  /**
   * Peripheral is currently in use
   */
  ACTIVE;
}
