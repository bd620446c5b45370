/*
 * Processes replies to double tap control writes sent through the CROS path and reports errors to
 * the queued CROS double tap callbacks. Unknown serials and devices for which isCrosTxDevice is
 * true are dropped without an error. Feature support is decided by the delegate's
 * isMissingFeatureForDevice for CROS_DOUBLE_TAP_CONTROL, and a missing feature adds an Unsupported
 * error. A reply flagged hasError adds an internal error. Callbacks get Unit plus errors and are
 * cleared.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature

internal class DidWriteCrosDoubleTapControlAction(
    private val results: Map<String, MODoubleTapControl>,
    private val monitoringDelegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val errors = mutableListOf<SMError>()

        // The with block only scopes the forEach receiver, so callback dispatch below still runs
        // once, after every entry is processed.
        with(results.entries) {
            forEach { (serial, doubleTapControlResponse) ->
                val device = monitoringDelegate.monitoredDevices[serial]
                    ?: return@forEach

                if (device.isCrosTxDevice()) {
                    return@forEach
                }

                // The current devicesFeatures snapshot is passed in for each device.
                if (monitoringDelegate.isMissingFeatureForDevice(
                        monitoringDelegate.devicesFeatures, device, MOFeature.CROS_DOUBLE_TAP_CONTROL,
                    )
                ) {
                    errors.add(
                        SMError.InvalidRequest(
                            InvalidRequestReason.Unsupported(
                                "Failed to writeDoubleTapControl, reason: not supported on device: ${device.bluetoothName}",
                            ),
                        ),
                    )
                    return@forEach
                }

                if (doubleTapControlResponse.hasError) {
                    errors.add(
                        SMError.InternalError("Failed to writeDoubleTapControl for device: ${device.bluetoothName}"),
                    )
                }
            }

            // Every callback is served even with no results, and then it receives an empty error
            // list.
            monitoringDelegate.updateCrosDoubleTapControlCallbacks.forEach { callback ->
                monitoringDelegate.sendResultsToCallback(Unit, errors, callback)
            }

            monitoringDelegate.updateCrosDoubleTapControlCallbacks.clear()
        }
    }
}
