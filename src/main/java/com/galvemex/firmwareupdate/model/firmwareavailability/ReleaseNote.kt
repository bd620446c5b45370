/*
 * Carries one release note's text, firmware version, severity and language code.
 */
package com.galvemex.firmwareupdate.model.firmwareavailability

data class ReleaseNote(
    val firmwareReleaseVersion: String,
    val releaseSeverity: ReleaseSeverity,
    val languageCode: String,
    val content: String
)
