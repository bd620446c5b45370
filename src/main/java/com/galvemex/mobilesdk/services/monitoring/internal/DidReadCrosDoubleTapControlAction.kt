/*
 * Converts CROS double-tap-control read results into one DoubleTapControlModel per monitored
 * device and gives the same map to every callback in readCrosDoubleTapControlCallbacks, which is
 * then cleared. Failures are carried in the model's state rather than in an error list:
 * NOT_AVAILABLE when isMissingFeatureForDevice reports CROS_DOUBLE_TAP_CONTROL missing, and ERROR
 * when the read itself failed.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.internal.DoubleTapControlModel
import com.galvemex.mobilesdk.services.configuration.internal.toDoubleTapControlModel
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature

internal class DidReadCrosDoubleTapControlAction(
    private val results: Map<String, MODoubleTapControl>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val doubleTapControlResult = mutableMapOf<PairedDevice, DoubleTapControlModel>()

        results.forEach {
            delegate.monitoredDevices[it.key]?.let { pairedDevice ->
                if (pairedDevice.isCrosTxDevice()) return@forEach

                // The feature check comes before hasError, so an unsupported device reports
                // NOT_AVAILABLE even if its read also failed.
                if (delegate.isMissingFeatureForDevice(
                        availableDevicesFeatures = delegate.devicesFeatures,
                        pairedDevice = pairedDevice,
                        requiredFeature = MOFeature.CROS_DOUBLE_TAP_CONTROL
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

        // Errors are passed as null because every failure already sits in the map as a state.
        delegate.readCrosDoubleTapControlCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(doubleTapControlResult, null, callback)
        }
        delegate.readCrosDoubleTapControlCallbacks.clear()
    }
}
