package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * The bluetooth interface is currently in one of the following states.
 */
public enum BluetoothAdapterStateBridge {
  /**
   * Bluetooth is currently not supported.
   */
  UNDEFINED,
  /**
   * Bluetooth is not available on the current mobile device.
   */
  NOT_PRESENT,
  /**
   * Bluetooth can not be switched on or off, due to airplane mode.
   */
  AIRPLANE_MODE,
  /**
   * Bluetooth is available and enabled.
   */
  ENABLED,
  /**
   * Bluetooth is available and disabled.
   */
  DISABLED;
}
