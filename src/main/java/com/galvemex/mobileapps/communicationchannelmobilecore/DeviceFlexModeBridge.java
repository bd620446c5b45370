/*
 * Device flex modes; UNDEFINED holds ordinal 0.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Device flex mode.
 */
public enum DeviceFlexModeBridge {
  UNDEFINED,

  STANDARD,

  DEMO,

  TRIAL,

  GENERIC;
}
