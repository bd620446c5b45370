/*
 * Converts the monitoring library's license record into the SDK's RogerLicenseInfo, passing each
 * of its two status fields through a one-to-one enum mapping.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseStatus
import com.galvemex.monitoring.MORogerLicenseInfo
import com.galvemex.monitoring.MORogerLicenseStatus

/**
 * Maps [MORogerLicenseInfo] to [RogerLicenseInfo]
 */
internal fun MORogerLicenseInfo.toRogerLicenseInfo() : RogerLicenseInfo {
    return RogerLicenseInfo(
        schoolStatus = this.schoolAdultStatus.toRogerLicenseStatus(),
        adultStatus = this.adultStatus.toRogerLicenseStatus()
    )
}

/**
 * Exhaustive when with no else branch, so a new MORogerLicenseStatus value stops compilation here
 * until it is mapped.
 */
private fun MORogerLicenseStatus.toRogerLicenseStatus(): RogerLicenseStatus = when (this) {
    MORogerLicenseStatus.NOT_INSTALLED -> RogerLicenseStatus.NOT_INSTALLED
    MORogerLicenseStatus.INSTALLED -> RogerLicenseStatus.INSTALLED
    MORogerLicenseStatus.BOOKED -> RogerLicenseStatus.BOOKED
}
