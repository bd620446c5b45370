/*
 * Collects per-device errors from a disable-iBeacon-until-reboot request and passes them, with
 * Unit as the success value, to each pending callback, then clears the callbacks. Unknown serial
 * numbers are skipped. A device whose known features lack I_BEACON is reported as Unsupported
 * instead of having its result checked.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MOFeature

internal class DidDisableIBeaconUntilNextRebootAction(
    private val results: Map<String, MODeviceResult>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    @Suppress("LoopWithTooManyJumpStatements")
    override fun invoke() {
        val errors = mutableListOf<SMError>()
        results.forEach { (serialNumber, result) ->
            val device = delegate.monitoredDevices[serialNumber] ?: return@forEach
            // Devices for which isCrosTxDevice() is true are skipped entirely, so they add no
            // error even when their result has the error flag set.
            if (device.isCrosTxDevice()) return@forEach

            // If we know it is not supported, send error and fail fast before checking result
            if (delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.I_BEACON) == false) {
                // A device with no feature information falls through to the result check below.
                errors.add(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unsupported(
                            "Failed to disableIBeacon, reason: not supported on device: ${device.bluetoothName}",
                        ),
                    ),
                )
                return@forEach
            }

            if (result.error) {
                errors.add(SMError.InternalError("Failed to disableIBeacon for device: ${device.bluetoothName}"))
            }
        }
        // An empty error list is what the callbacks receive when every device succeeded or was
        // skipped.
        delegate.disableIBeaconUntilNextRebootCallbacks.forEach { delegate.sendResultsToCallback(Unit, errors, it) }
        delegate.disableIBeaconUntilNextRebootCallbacks.clear()
    }
}
