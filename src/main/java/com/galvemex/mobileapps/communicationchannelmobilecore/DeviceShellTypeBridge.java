package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Shell type information.
 */
public enum DeviceShellTypeBridge {
  /**
   * Default value.
   */
  UNDEFINED,

  /**
   * Order must match the native enum, so new shell types are appended.
   */
  CIC,

  MINI_CANAL,

  ITC,

  HALF_SHELL,

  FULL_SHELL,

  NANO_CIC;
}
