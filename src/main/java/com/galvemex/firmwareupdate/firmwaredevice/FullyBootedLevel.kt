package com.galvemex.firmwareupdate.firmwaredevice

import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel

/**
 * An object which defines the level of completeness of a mobile core battery start
 * sequence as fully booted, which is the case directly after reboot.
 *
 * @param integrityLevel Integrity level of the device to be reached
 * @param confidentialityLevel Confidentiality level of the device to be reached
 */
public data class FullyBootedLevel(
    val integrityLevel: MobileCoreIntegrityLevel,
    val confidentialityLevel: MobileCoreConfidentialityLevel,
) : ConnectionBootLevel()
