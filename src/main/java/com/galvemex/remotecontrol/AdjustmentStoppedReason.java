/*
 * Enum of stop reasons: user requests with or without success, changes to other settings, a lost
 * connection, charging, failures, and UNDEFINED.
 */
package com.galvemex.remotecontrol;

/**
 * Why an adjustment session stopped.
 */
public enum AdjustmentStoppedReason {
    USER_REQUEST_SUCCESS,
    USER_REQUEST,
    ACTIVE_PRESET_CHANGE,
    VC_VOLUME_CHANGE,
    PROGRESSIVE_LEVELS_CHANGE,
    TINNITUS_NOISER_CHANGE,
    CROS_BALANCE_CHANGE,
    CONNECTION_FAILURE,
    HI_IS_CHARGING,
    GENERIC_FAILURE,
    UNDEFINED,
    ;
}
