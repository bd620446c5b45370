package com.galvemex.firmwareupdate.extensions

import com.galvemex.firmwareupdate.connection.ConnectionManager
import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectivityLevel
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwaredevice.FullyBootedLevel

/**
 * Shared by both public functions, so changing it changes both.
 */
private val FULLY_BOOTED = FullyBootedLevel(
    MobileCoreIntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE,
    MobileCoreConfidentialityLevel.HEALTH_DATA
)

/**
 * Runs some action when the given devices are connected fully booted.
 *
 * Returns the result of the action, or a failure if connecting to any of
 * the devices or the action itself fails. The devices are disconnected afterwards.
 *
 * @param[devices] List of devices to which we want to connect in order
 * to run some action.
 * @param[action] Action to run once all devices are connected.
 */
internal suspend fun <T> ConnectionManager.withFullyBootedDevices(
    devices: Collection<FirmwareUpdateDevice>,
    action: suspend () -> T
): Result<T> {
    return runActionWhenConnected(devices, action) { device ->
        connect(device = device, bootLevel = FULLY_BOOTED, false)
    }
}

/**
 * Runs some action when the given devices are connected, fully booted if
 * possible, otherwise at connectivity level.
 *
 * Returns the result of the action, or a failure if connecting to any of
 * the devices or the action itself fails. The devices are disconnected afterwards.
 *
 * @param[devices] List of devices to which we want to connect in order
 * to run some action.
 * @param[action] Action to run once all devices are connected.
 */
internal suspend fun <T> ConnectionManager.withFullyBootedOrConnectivityDevices(
    devices: Collection<FirmwareUpdateDevice>,
    action: suspend () -> T
): Result<T> {
    return runActionWhenConnected(devices, action) { device ->
        val result = connect(device = device, bootLevel = FULLY_BOOTED, false)
        if (result.isSuccess) {
            result
        } else {
            // The fully booted failure is discarded; only the connectivity attempt's outcome is
            // returned.
            runCatching { connect(device = device, bootLevel = ConnectivityLevel, true).getOrThrow() }
        }
    }
}

private suspend fun <T> ConnectionManager.runActionWhenConnected(
    devices: Collection<FirmwareUpdateDevice>,
    action: suspend () -> T,
    attemptConnection: suspend (device: FirmwareUpdateDevice) -> Result<Unit>
): Result<T> {
    val result = runCatching {
        // map does not stop at the first failure, so a connection is attempted for every device
        // before any failure is reported.
        val results = devices.map { attemptConnection(it) }
        // Ensure that the connection worked.
        if (!results.all { it.isSuccess }) {
            // At least one result failed here, so firstNotNullOf always finds an exception; the
            // first failed device's error is the one reported.
            throw results.firstNotNullOf { it.exceptionOrNull() }
        }
        // Run the action.
        action()
    }
    // Ensure that we disconnect after completion.
    devices.forEach { device ->
        disconnect(device)
    }
    return result
}
