/*
 * Enumerates the warning kinds a RemoteControlWarning can carry, one code per warning.
 */
package com.galvemex.remotecontrol;

/**
 * List of available warning codes.
 */
public enum RemoteControlWarningCode {
    BINAURAL_MISMATCH_RESOLUTION,

    TOGGLE_FULL,

    PRESETS_PERSISTENCY_READ_FAILURE,

    CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM,

    CUSTOM_PRESETS_FULL, EXCEEDING_PRESETS_DELETED,

    EXTERNAL_DEVICE_MODIFIED_PRESETS
}
