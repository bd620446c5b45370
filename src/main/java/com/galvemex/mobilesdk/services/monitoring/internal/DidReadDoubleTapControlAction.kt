/*
 * Builds a DoubleTapControlModel for each monitored, non-CROS-TX device from double-tap-control
 * read results, then sends that one map to every callback in readDoubleTapControlCallbacks and
 * clears the list. A device is marked NOT_AVAILABLE when it lacks DOUBLE_TAP_CONTROL, ERROR when
 * its read failed, and otherwise gets the model converted from the raw result.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.internal.DoubleTapControlModel
import com.galvemex.mobilesdk.services.configuration.internal.toDoubleTapControlModel
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature

/**
 * @suppress
 */
internal class DidReadDoubleTapControlAction(
    private val results: Map<String, MODoubleTapControl>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val doubleTapControlResult = mutableMapOf<PairedDevice, DoubleTapControlModel>()

        results.forEach {
            // Results whose key matches no monitored device are ignored.
            delegate.monitoredDevices[it.key]?.let { pairedDevice ->
                if (pairedDevice.isCrosTxDevice()) return@forEach

                // Support is tested before hasError, so NOT_AVAILABLE wins over ERROR for a device
                // that lacks the feature.
                if (delegate.isMissingFeatureForDevice(
                        availableDevicesFeatures = delegate.devicesFeatures,
                        pairedDevice = pairedDevice,
                        requiredFeature = MOFeature.DOUBLE_TAP_CONTROL
                    )
                ) {
                    doubleTapControlResult[pairedDevice] = DoubleTapControlModel(null, AcceptEndCallOrAcceptStreamState.NOT_AVAILABLE)
                } else {
                    doubleTapControlResult[pairedDevice] = if (it.value.hasError) {
                        DoubleTapControlModel(null, AcceptEndCallOrAcceptStreamState.ERROR)
                    } else {
                        it.value.toDoubleTapControlModel()
                    }
                }
            }
        }

        // No error list is sent; callers learn about failures only from each model's state.
        delegate.readDoubleTapControlCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(doubleTapControlResult, null, callback)
        }

        // Clearing after dispatch answers each waiting callback exactly once for this round of
        // results.
        delegate.readDoubleTapControlCallbacks.clear()
    }
}
