package com.galvemex.mobileapps.application;

/** Defines if the license is for school or adult usage. */
public enum RogerLicenseCategory {
    /**
     * Value used when the category is not set.
     */
    UNDEFINED,
    /** An adult license. */
    ADULT,
    /** A school license. */
    SCHOOL
}
