package com.galvemex.remotecontrol;

/**
 * Status of a Roger license.
 */
public enum RogerLicenseStatus {
    /** Indicates the license is not installed on the device. */
    NOT_INSTALLED,

    /** Indicates the license is installed on the device. */
    INSTALLED,

    /** Indicates the license is locked. */
    LOCKED,

    /** Indicates the license is booked. */
    BOOKED
}
