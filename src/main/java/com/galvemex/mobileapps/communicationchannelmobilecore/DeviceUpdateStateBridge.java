/*
 * Update states of a device: UNDEFINED, then complete and initialize states, write steps, cleanup,
 * and steps that select or boot the connectivity or main app.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Device update state.
 */
public enum DeviceUpdateStateBridge {
  /**
   * Undefined UpdateState.
   */
  UNDEFINED,
  COMPLETE,
  INITIALIZE,
  WRITE_CONNECTIVITY_APP,
  WRITE_MARCONI_CONFIG,
  WRITE_MAIN_APP,
  WRITE_HIGH_LEVEL_FILES,
  WRITE_MAIN_APP_AND_HIGH_LEVEL_FILES,
  CLEANUP,
  SET_BOOT_SELECTION_TO_CONNECTIVITY_APP,
  SET_BOOT_SELECTION_TO_MAIN_APP,
  SELECT_AND_BOOT_TO_CONNECTIVITY_APP,
  SELECT_AND_BOOT_TO_MAIN_APP;
}
