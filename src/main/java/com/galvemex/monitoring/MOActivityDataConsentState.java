package com.galvemex.monitoring;

/**
 * Consent States for Data Usage.
 */
public enum MOActivityDataConsentState {
    /**
     * "Withdrawn" or "Not given".
     */
    WITHDRAWN,

    /**
     * Consent to the specified Data Statement has been given.
     */
    GIVEN,

    /**
     * No Data Statement is selected as active.
     */
    DEFAULT,

    /**
     * The consent state is unknown.
     */
    UNKNOWN

}
