/*
 * Maps each device's raw auto-on reading, keyed by serial number, to an AutoOnState. It runs
 * findMismatchesAndUpdateStates on the collected map, then delivers the map with no error list to
 * each pending read callback and clears them. Unknown serial numbers are skipped.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AutoOnState
import com.galvemex.mobilesdk.services.configuration.internal.findMismatchesAndUpdateStates
import com.galvemex.monitoring.MOAutoonstate
import com.galvemex.monitoring.MOFeature

internal class DidReadAutoonStateAction(
    private val results: Map<String, MOAutoonstate>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val autoonStates = mutableMapOf<PairedDevice, AutoOnState>()
        results.forEach { (serialNumber, autoOnState) ->
            val device = delegate.monitoredDevices[serialNumber] ?: return@forEach

            // Lack of support is checked before the error flag, so an unsupported device reports
            // NOT_AVAILABLE even if its reading also has an error.
            if (delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.AUTO_ON) == false) {
                autoonStates[device] = AutoOnState.NOT_AVAILABLE
                return@forEach
            }

            if (autoOnState.hasError) {
                autoonStates[device] = AutoOnState.ERROR
                return@forEach
            }

            // A successful reading maps true to ENABLED and false to DISABLED.
            autoonStates[device] = if (autoOnState.autoOnState) {
                AutoOnState.ENABLED
            } else {
                AutoOnState.DISABLED
            }
        }

        autoonStates.findMismatchesAndUpdateStates()

        // Failures are carried as ERROR or NOT_AVAILABLE values in the map, which is why null is
        // passed as the error list.
        delegate.readAutoOnEnableStateCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(autoonStates, null, callback)
        }
        delegate.readAutoOnEnableStateCallbacks.clear()
    }
}
