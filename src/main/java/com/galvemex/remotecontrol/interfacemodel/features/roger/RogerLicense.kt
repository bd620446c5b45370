/*
 * Pairs a ROGER license's status with the category it is booked for.
 */
package com.galvemex.remotecontrol.interfacemodel.features.roger

data class RogerLicense(val status: RogerLicenseStatus, val category: RogerLicenseCategory)
