/*
 * Turns an availability response for one device into details of the firmware it can be updated to.
 * makeFrom accepts only Available responses that carry hiVersion, copies notes and severity
 * unchanged and sets state to AVAILABLE.
 */
package com.galvemex.firmwareupdate.model.firmwareavailability

import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.model.DeviceFirmwareUpdateState

class TargetFirmwareDetails(
    val deviceSerialNumber: String,
    val deviceType: String?,
    val state: DeviceFirmwareUpdateState,
    val targetFirmwareVersion: String,
    val releaseNotes: List<ReleaseNote>? = null,
    val releaseSeverity: ReleaseSeverity? = null
) {
    companion object {
        // Returns null unless an update is available and its version is known.
        fun makeFrom(device: FirmwareUpdateDevice, data: FirmwareUpdateAvailability): TargetFirmwareDetails? {
            // Scheduled or NotAvailable responses yield null, even when hiVersion is set.
            data.takeIf { it.availability == Availability.AVAILABLE } ?: return null
            // An Available response without hiVersion also yields null, so every result has a
            // target version.
            val targetFirmwareVersion = data.hiVersion ?: return null
            return TargetFirmwareDetails(
                deviceSerialNumber = device.serialNumber,
                deviceType = device.descriptor.deviceType,
                state = DeviceFirmwareUpdateState.AVAILABLE,
                targetFirmwareVersion = targetFirmwareVersion,
                releaseNotes = data.releaseNotes,
                releaseSeverity = data.releaseSeverity
            )
        }
    }
}
