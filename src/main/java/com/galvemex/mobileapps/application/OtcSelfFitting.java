package com.galvemex.mobileapps.application;

/**
 * Self fitting state.
 */
public enum OtcSelfFitting {
    /** Unknown state. */
    UNKNOWN,
    /** Self fitting is enabled. */
    ENABLED,
    /** Self fitting is disabled. */
    DISABLED,
    /** Default state. */
    DEFAULT
}
