package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Device fitting side information.
 */
public enum DeviceFittingSideBridge {
  /**
   * The fitting side.
   */
  LEFT,

  /**
   * The fitting side.
   */
  RIGHT;
}
