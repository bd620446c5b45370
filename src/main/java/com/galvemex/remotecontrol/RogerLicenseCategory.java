package com.galvemex.remotecontrol;

/**
 * Categories of the Roger license.
 */
public enum RogerLicenseCategory {
    SCHOOL_02, ADULT_03
}
