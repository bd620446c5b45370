/*
 * Lists license states: not installed, installed or booked.
 */
package com.galvemex.mobilesdk.services.monitoring

public enum class RogerLicenseStatus {
    NOT_INSTALLED,
    INSTALLED,
    BOOKED,
}
