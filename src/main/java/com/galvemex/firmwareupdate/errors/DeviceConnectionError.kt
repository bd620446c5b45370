package com.galvemex.firmwareupdate.errors

/**
 * Errors related to net connection from device to network.
 */
data class DeviceConnectionError(
    val reason: String,
    val error: Error? = null
) : Error(reason, error)
