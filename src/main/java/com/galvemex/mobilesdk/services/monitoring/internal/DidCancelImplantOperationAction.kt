/*
 * Turns the per-device results of a cancel-implant-operation request, keyed by serial number, into
 * one error list and sends it, with Unit as the success value, to every pending cancel callback
 * through the delegate. Serial numbers not found in monitoredDevices are skipped. A device whose
 * known features lack IMPLANT_CANCEL_OPERATION gets an Unavailable error, and its result is not
 * checked.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MOFeature

internal class DidCancelImplantOperationAction(
    private val results: Map<String, MODeviceResult>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    @Suppress("LoopWithTooManyJumpStatements")
    override fun invoke() {
        val errors = mutableListOf<SMError>()

        results.forEach { (serialNumber, result) ->
            val device = delegate.monitoredDevices[serialNumber] ?: return@forEach

            // The `== false` test is true only when the feature list is known and lacks the
            // feature. If devicesFeatures is null or has no entry for the device, the result is
            // checked as usual.
            if (delegate.devicesFeatures?.get(device)?.availableFeatures
                    ?.contains(MOFeature.IMPLANT_CANCEL_OPERATION) == false
            ) {
                errors.add(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unavailable(
                            "Failed to cancel implant operation, reason: not supported on device: ${device.bluetoothName}",
                        ),
                    ),
                )
                return@forEach
            }

            if (result.error) {
                errors.add(
                    SMError.InternalError(
                        "Failed to cancel implant operation for device ${device.bluetoothName}: ${result.errorMessage}",
                    ),
                )
            }
        }

        // Every callback gets the same error list, and the list is cleared afterwards so each
        // callback is answered only once.
        delegate.cancelImplantOperationCallbacks.forEach { delegate.sendResultsToCallback(Unit, errors, it) }
        delegate.cancelImplantOperationCallbacks.clear()
    }
}
