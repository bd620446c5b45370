package com.galvemex.mobileapps.application;

/**
 * Fitting configured level (pro-configured).
 */
public enum OtcProFittingState {
    /** Access level configured by professional can not be determined. */
    UNKNOWN,
    /** Professional fitting is locked. */
    LOCKED,
    /** Professional fitting is unlocked. */
    UNLOCKED,
    /** Default state. */
    DEFAULT
}
