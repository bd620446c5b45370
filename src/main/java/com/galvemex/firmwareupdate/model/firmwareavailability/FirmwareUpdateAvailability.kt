/*
 * Holds one availability response as Gson reads it: availability is declared non-null, while the
 * target version, release notes and severity may be absent.
 */
package com.galvemex.firmwareupdate.model.firmwareavailability

import com.google.gson.annotations.SerializedName

data class FirmwareUpdateAvailability(
    @SerializedName("availability")
    val availability: Availability,
    @SerializedName("hiVersion")
    val hiVersion: String?,
    @SerializedName("releaseNotes")
    val releaseNotes: List<ReleaseNote>?,
    @SerializedName("releaseSeverity")
    val releaseSeverity: ReleaseSeverity?
)
