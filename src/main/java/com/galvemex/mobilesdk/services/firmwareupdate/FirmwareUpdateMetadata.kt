/*
 * Holds what an availability check reports for one device: version, release severity and release
 * notes, all nullable.
 */
package com.galvemex.mobilesdk.services.firmwareupdate

import com.galvemex.firmwareupdate.model.firmwareavailability.ReleaseNote

data class FirmwareUpdateMetadata(
    val version: String?,
    val releaseSeverity: FirmwareUpdateReleaseSeverity?,
    val releaseNotes: List<ReleaseNote>?
)
