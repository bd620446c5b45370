/*
 * Converts per-device impedance measurements, keyed by serial number, into a map from PairedDevice
 * to a matrix of ints and an error list, then gives both to each pending measure callback and
 * clears them. Each device is handled by the first matching case: cancelled gives RequestCanceled,
 * unsupported gives an Unsupported error, and a DONE state gives a matrix. Any other state gives
 * an InternalError. A device can produce either a matrix or an error, never both.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MODeviceImplantImpedancesMeasurementResults
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOImplantMeasurementState

internal class DidMeasureImplantImpedancesAction(
    private val results: Map<String, MODeviceImplantImpedancesMeasurementResults>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    @Suppress("LoopWithTooManyJumpStatements")
    override fun invoke() {
        val errors = mutableListOf<SMError>()
        val implantImpedancesMeasurementResults = mutableMapOf<PairedDevice, Array<IntArray>>()
        results.forEach { (serialNumber, implantImpedancesResults) ->
            val device = delegate.monitoredDevices[serialNumber] ?: return@forEach
            // The state is null when the measurement results are absent. A null state fails the
            // DONE test and ends up in the InternalError branch, where the message reads "state:
            // null".
            val implantTestResult =
                implantImpedancesResults.implantImpedancesMeasurementResults?.implantMeasurementState
            // The call was cancelled
            if (implantImpedancesResults.wasCanceled) {
                // Cancellation is checked before feature support, so a cancelled call on an
                // unsupported device reports RequestCanceled.
                errors.add(SMError.RequestCanceled())
                return@forEach
            }

            // If we know it is not supported, send error and fail fast before checking result
            if (delegate.devicesFeatures?.get(device)?.availableFeatures
                    ?.contains(MOFeature.IMPLANT_IMPEDANCES_MEASUREMENT) == false
            ) {
                errors.add(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unsupported(
                            "Failed to measure implant impedances, reason: not supported on " +
                                "device: ${device.bluetoothName}",
                        ),
                    ),
                )
                return@forEach
            }

            // Returned successfully measured state, i.e. no higher level error
            if (implantTestResult == MOImplantMeasurementState.IMPEDANCE_MEASUREMENT_DONE) {
                // The outer size is the number of rows, and every slot starts as an IntArray the
                // length of row 0. For example, two rows of three values give two arrays of size
                // 3. When there are no rows, the initializer never runs, so row 0 is never read.
                val impedances = Array<IntArray?>(implantImpedancesResults.implantImpedancesMeasurementResults.impedances.size) {
                    IntArray(implantImpedancesResults.implantImpedancesMeasurementResults.impedances[0].size)
                }

                // Each placeholder is replaced by its row's own toIntArray(), so rows of different
                // lengths keep their real lengths.
                implantImpedancesResults.implantImpedancesMeasurementResults.impedances.forEachIndexed { index, values ->
                    impedances[index] = values.toIntArray()
                }

                // requireNoNulls only narrows the type to Array<IntArray>, because every slot was
                // filled by the initializer.
                implantImpedancesMeasurementResults[device] = impedances.requireNoNulls()
            } else {
                errors.add(
                    SMError.InternalError(
                        "Failed to measure impedances for device: ${device.bluetoothName} state: $implantTestResult " +
                            "error: ${implantImpedancesResults.implantImpedancesMeasurementResults?.implantMeasurementError}",
                    ),
                )
            }
        }
        // Devices that failed are left out of the map, and their errors travel alongside it in the
        // same call.
        delegate.measureImplantImpedancesCallbacks.forEach {
            delegate.sendResultsToCallback(implantImpedancesMeasurementResults, errors, it)
        }
        delegate.measureImplantImpedancesCallbacks.clear()
    }
}
