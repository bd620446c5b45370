/*
 * Receiver variants of a device, with UNDEFINED at ordinal 0; reordering the constants changes
 * every ordinal after it.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Receiver information.
 */
public enum DeviceReceiverBridge {
  /**
   * Default value.
   */
  UNDEFINED,

  MODERATE,

  POWER,

  SUPER_POWER,

  ULTRA_POWER,

  POWER2,

  SLIGHT,

  POWER_THIRD_MIC,

  S,

  M,

  P,

  SP,

  UP;
}
