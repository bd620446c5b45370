/*
 * Holds separate school and adult RogerLicenseStatus values for one device.
 */
package com.galvemex.mobilesdk.services.monitoring

public data class RogerLicenseInfo(
    val schoolStatus: RogerLicenseStatus,
    val adultStatus: RogerLicenseStatus,
)
