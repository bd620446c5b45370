package com.galvemex.firmwareupdate.errors

/**
 * Errors while writing an update to a device.
 */
sealed class UpdateError(message: String, cause: Throwable? = null) : Error(message, cause) {

    /** The update data or the device's answer does not fit what the update expects. */
    class InvalidConfig(message: String) : UpdateError(message)

    /** Writing to the device gave an unexpected result. */
    class Write(message: String) : UpdateError(message)
}
