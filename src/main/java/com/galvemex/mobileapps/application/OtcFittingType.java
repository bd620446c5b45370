package com.galvemex.mobileapps.application;

/**
 * Fitting type enumeration.
 */
public enum OtcFittingType {
    /** Unknown fitting type. */
    UNKNOWN,
    /** Device not fitted. */
    NONE,
    /** Device has been fitted with a production fitting application. */
    PRODUCTION_FITTING,
    /** Device has been fitted by a professional. */
    PRO_FITTING,
    /** Device has been self-fitted. */
    SELF_FITTING,
    /** Default fitting type. */
    DEFAULT
}
