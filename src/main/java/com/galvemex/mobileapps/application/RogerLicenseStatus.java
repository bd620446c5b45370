package com.galvemex.mobileapps.application;

/** Describes the license status. */
public enum RogerLicenseStatus {
    /**
     * Constant order fixes the ordinals.
     */
    NOT_INSTALLED,
    INSTALLED,
    LOCKED,
    BOOKED,
    PENDING
}
