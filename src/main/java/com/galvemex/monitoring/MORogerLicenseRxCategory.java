package com.galvemex.monitoring;

/**
 * Roger license Rx category.
 */
public enum MORogerLicenseRxCategory
{
    /**
     * UNDEFINED is the fallback when no category applies.
     */
    UNDEFINED,
    SCHOOL,
    ADULT
}
