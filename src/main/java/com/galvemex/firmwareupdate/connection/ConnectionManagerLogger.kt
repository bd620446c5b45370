/*
 * Builds log messages for connection steps, each prefixed with the device's id, and hands them
 * together with the injected LogService to the helpers d, w or e. One method covers each step a
 * caller reports: a connect attempt with its number out of the total, a warning when already
 * connected or already disconnected, rebooting, disconnecting, and the outcome of a connection
 * Result.
 */
package com.galvemex.firmwareupdate.connection

import com.galvemex.firmwareupdate.LogService
import com.galvemex.firmwareupdate.extensions.id
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.d
import com.galvemex.firmwareupdate.helpers.e
import com.galvemex.firmwareupdate.helpers.w

internal class ConnectionManagerLogger(private val log: LogService) {

    fun logConnecting(
        device: FirmwareUpdateDevice,
        bootLevel: ConnectionBootLevel,
        attempt: Int,
        maxAttempts: Int
    ) {
        // With attempt 2 of 2 the message reads "Connecting (#2/2) to device with boot level ...".
        d(log,
            "${tag(device)} Connecting (#$attempt/$maxAttempts) to device with boot level $bootLevel..."
        )
    }

    fun logDeviceAlreadyConnected(device: FirmwareUpdateDevice) {
        w(log,
            "${tag(device)} Trying to connect to the device but the device is already connected"
        )
    }

    fun logRebootingDevice(device: FirmwareUpdateDevice) {
        d(log, "${tag(device)} Rebooting device...")
    }

    fun logDisconnecting(device: FirmwareUpdateDevice) {
        d(log, "${tag(device)} Disconnecting from device...")
    }

    fun logDisconnectingNotConnected(device: FirmwareUpdateDevice) {
        w(log,
            "${tag(device)} Trying to disconnect from the device but it is already disconnected"
        )
    }

    private fun tag(deviceMetaData: FirmwareUpdateDevice) = "[${deviceMetaData.id}]Connection:"

    fun logConnectionResult(device: FirmwareUpdateDevice, result: Result<Unit>) {
        // A null exception marks a successful Result; a failure logs the full stack trace through
        // e.
        val error = result.exceptionOrNull()
        if (error == null) {
            d(log, "${tag(device)} Connected")
        } else {
            e(log, "${tag(device)} Connection with device failed with error: ${error.stackTraceToString()}")
        }
    }
}
