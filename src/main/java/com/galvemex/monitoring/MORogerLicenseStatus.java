package com.galvemex.monitoring;

/**
 * Roger license status.
 */
public enum MORogerLicenseStatus
{
    /**
     * Ordered by license progress.
     */
    NOT_INSTALLED,
    INSTALLED,
    BOOKED
}
