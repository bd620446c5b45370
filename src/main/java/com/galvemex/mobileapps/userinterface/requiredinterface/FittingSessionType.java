package com.galvemex.mobileapps.userinterface.requiredinterface;

/**
 * Origin of a fitting session.
 */
public enum FittingSessionType {
    /**
     * this basic type of fitting
     * is one which is manufacturer and provider based,
     * and tends to be applied via wire.
     */
    BASE_FITTING,

    /**
     * this type is one which was captured
     * in the past, and may be departed or applied.
     */
    REMOTE_SESSION
}
