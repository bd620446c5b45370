package com.galvemex.firmwareupdate.connection

import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionState
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal class ConnectionManager constructor(
    private val retrialDelay: Duration,
    private val logger: ConnectionManagerLogger
) {
    private companion object {
        private val CONNECTION_DELAY_AFTER_REBOOT = 5.seconds
    }

    private fun hasConnection(device: FirmwareUpdateDevice): Boolean {
        return device.connectionState.value == ConnectionState.CONNECTED
    }

    /**
     * Establishes a connection to the device. Retries one time in case the first connect failed and if [allowRetrial] is true.
     * @param device FirmwareUpdateDevice
     * @param bootLevel [ConnectionBootLevel]
     * @param isExclusive Boolean
     * @param allowRetrial Boolean false by default
     * @return Result<Unit>
     */
    suspend fun connect(
        device: FirmwareUpdateDevice,
        bootLevel: ConnectionBootLevel,
        isExclusive: Boolean,
        allowRetrial: Boolean = false
    ): Result<Unit> {
        // A device that is already connected counts as success without a new request, even if it
        // was connected with another boot level or exclusivity.
        return attempt(device, allowRetrial) { d, attempt, numAttempts ->
            if (hasConnection(d)) {
                logger.logDeviceAlreadyConnected(device)
                Result.success(Unit)
            } else {
                logger.logConnecting(device, bootLevel, attempt, numAttempts)
                val result = d.requestConnection(bootLevel, isExclusive)
                logger.logConnectionResult(device, result)
                result
            }
        }
    }

    /**
     * Disconnects from the device.
     * @param device FirmwareUpdateDevice
     */
    suspend fun disconnect(device: FirmwareUpdateDevice) {
        // Skips the release when not connected, so calling disconnect twice is harmless.
        if (!hasConnection(device)) {
            logger.logDisconnectingNotConnected(device)
            return
        }
        logger.logDisconnecting(device)
        device.releaseConnection()
    }

    /**
     * Reboots the device, disconnects, waits [CONNECTION_DELAY_AFTER_REBOOT] and then establishes a connection to the device. Retries one time in case the first connect failed and if [allowRetrial] is true.
     *
     * @param device FirmwareUpdateDevice
     * @param bootLevel ConnectionBootLevel
     * @param isExclusive Boolean
     * @param allowRetrial Boolean
     * @return Result<Unit>
     */
    suspend fun reboot(
        device: FirmwareUpdateDevice,
        bootLevel: ConnectionBootLevel,
        isExclusive: Boolean,
        allowRetrial: Boolean
    ): Result<Unit> {
        logger.logRebootingDevice(device)
        device.reboot()
        // Disconnect runs after the reboot request; if the device already dropped the link,
        // disconnect only logs and returns.
        disconnect(device)
        // The fixed pause gives the device time to restart before reconnecting; shortening it
        // risks connecting to a device that is not yet up.
        delay(CONNECTION_DELAY_AFTER_REBOOT)
        return connect(device, bootLevel, isExclusive, allowRetrial)
    }

    /**
     * Runs the action once, or twice when retrial is allowed, passing the attempt number and total
     * so logs read like "#2/2". Only the second result is returned after a retry; the first
     * failure is dropped.
     */
    private suspend fun attempt(
        device: FirmwareUpdateDevice,
        allowRetrial: Boolean,
        action: suspend (FirmwareUpdateDevice, Int, Int) -> Result<Unit>
    ): Result<Unit> {
        val attempts = if (allowRetrial) 2 else 1
        val result = action(device, 1, attempts)

        return when {
            // A failure without retrial is returned as is, so callers always get the first
            // attempt's result in that case.
            result.isSuccess || !allowRetrial -> result
            else -> {
                // Waits the configured delay before the second try; a zero duration retries at
                // once.
                delay(retrialDelay)
                action(device, 2, attempts)
            }
        }
    }
}
