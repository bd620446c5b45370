package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

/**
 * A firmware version of a specific product.
 */
public data class FirmwareVersion(
    /* Release notes for the firmware */
    val releaseNotes: String,
    /* Firmware version string for the product */
    val versionNumber: String)
