package com.galvemex.mobileapps.application;

/**
 * Reasons why no valid wearing time is available.
 */
public enum OtcWearingTimeError {
    /**
     * No error; the wearing time is valid.
     */
    NONE,
    /** Wearing time is not available from the device. */
    NOT_AVAILABLE,
    /** The fitting date is invalid. */
    INVALID_FITTING_DATE
}
