/*
 * Writes log lines for the firmware-availability lookup, prefixing each one with the device
 * identifier in square brackets so that lines from different devices can be told apart.
 */
package com.galvemex.firmwareupdate.firmwareproviders.remote

import com.galvemex.firmwareupdate.LogService
import com.galvemex.firmwareupdate.helpers.e
import com.galvemex.firmwareupdate.helpers.v
import com.galvemex.firmwareupdate.model.firmwareavailability.FirmwareUpdateAvailability
import com.galvemex.firmwareupdate.network.ApiResponseResult

class RemoteFirmwareProviderLogger(private val logService: LogService) {
    fun logSuccess(
        deviceIdentifier: String,
        responseResult: ApiResponseResult<FirmwareUpdateAvailability>
    ) {
        logService.v(
            "[${deviceIdentifier}]FirmwareUpdateAvailability: ${responseResult}"
        )
    }

    /**
     * The throwable goes into the message through string templating, which calls its toString, so
     * its class and message are logged but not its stack trace.
     */
    fun logError(deviceIdentifier: String, e: Throwable) {
        logService.e(
            "[${deviceIdentifier}]FirmwareUpdateAvailability: Error $e"
        )
    }
}
