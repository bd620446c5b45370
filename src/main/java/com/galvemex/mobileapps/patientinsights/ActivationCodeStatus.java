package com.galvemex.mobileapps.patientinsights;

/**
 * Result status of requesting an activation code
 */
public enum ActivationCodeStatus {
    /**
     * Activation code successfully requested
     */
    SUCCESS,
    /**
     * Network not available.
     */
    NETWORK_NOT_AVAILABLE,
    /**
     * Unexpected HTTP error
     */
    HTTP_ERROR,
    /**
     * Invalid data
     */
    INVALID_DATA,
    /**
     * Feature not enabled.
     */
    FEATURE_NOT_ENABLED;
}
