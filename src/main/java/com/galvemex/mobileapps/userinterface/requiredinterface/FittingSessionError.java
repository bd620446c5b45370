package com.galvemex.mobileapps.userinterface.requiredinterface;

/**
 * Reason why a fitting session request failed.
 */
public enum FittingSessionError {
    DOMAIN_ERROR,

    /**
     * no data was provided.
     */
    NO_DATA_PROVIDED,

    /**
     * the fitting session data is invalid.
     */
    INVALID_DATA,

    /**
     * the remote fitting session request (data)is out of range.
     */
    OUT_OF_RANGE,

    /**
     * the object is not supported.
     */
    UNSUPPORTED_OBJECT
}
