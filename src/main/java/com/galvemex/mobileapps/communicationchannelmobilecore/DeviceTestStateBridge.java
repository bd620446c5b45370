package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * The device test state.
 */
public enum DeviceTestStateBridge {
  /**
   * Device test state default.
   */
  DEFAULT,
  /**
   * Device test state completed.
   */
  COMPLETED,
  /**
   * Device test state in progress.
   */
  IN_PROGRESS;
}
