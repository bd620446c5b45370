package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Device options.
 */
public enum DeviceOptionsBridge {
  /**
   * Device with no option.
   */
  NO_OPTION,
  /**
   * Device option, if push button is installed.
   */
  HAS_PUSH_BUTTON,
  /**
   * Device option for volume control.
   */
  HAS_VOLUME_CONTROL,
  /**
   * Device option for magnetic coil.
   */
  HAS_COIL,
  /**
   * Device option for magnetic detector.
   */
  HAS_MAGNETIC_DETECTOR;
}
