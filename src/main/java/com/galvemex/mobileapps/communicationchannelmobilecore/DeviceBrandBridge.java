package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * The device brand.
 */
public enum DeviceBrandBridge {
  /**
   * Ordinal order matches native values; append new brands before UNKNOWN only if native side
   * matches.
   */
  UNDEFINED,

  PHONAK,

  UNITRON,

  ADVANCEDBIONICS,

  HANSATON,

  VISTA,

  SENNHEISER,

  /**
   * Unknown device brand.
   */
  UNKNOWN;
}
