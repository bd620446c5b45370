/*
 * Maps HFP wide-band speech read results to an HfpWideBandState for each monitored device. It runs
 * findMismatchesAndUpdateStates on the whole map, then delivers the map to every callback in
 * readHfpWideBandEnableStateCallbacks and clears that list. No CROS TX filter is applied here.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState
import com.galvemex.mobilesdk.services.configuration.internal.findMismatchesAndUpdateStates
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOHfpSupportWideBandSpeech

/**
 * @suppress
 */
internal class DidReadHfpSupportWideBandSpeechAction(
    private val results: Map<String, MOHfpSupportWideBandSpeech>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val hfpWideBandStates: MutableMap<PairedDevice, HfpWideBandState> = mutableMapOf()

        results.forEach {
            val pairedDevice =
                delegate.monitoredDevices[it.key] ?: return@forEach

            // When features for the device are unknown, the check is skipped and the read result
            // alone decides the state.
            delegate.devicesFeatures?.get(pairedDevice)?.availableFeatures?.also { availableFeatures ->
                if (availableFeatures.contains(MOFeature.HFP_WIDE_BAND).not()) {
                    hfpWideBandStates[pairedDevice] = HfpWideBandState.NOT_AVAILABLE
                    return@forEach
                }
            }

            hfpWideBandStates[pairedDevice] = if (it.value.hasError) {
                HfpWideBandState.ERROR
            } else {
                // adaptiveBandwidthEnabled picks the state; for example, a successful read with it
                // false gives DISABLED.
                if (it.value.adaptiveBandwidthEnabled) HfpWideBandState.ENABLED else HfpWideBandState.DISABLED
            }

        }

        // This runs before dispatch, so callbacks receive the map as this call leaves it.
        hfpWideBandStates.findMismatchesAndUpdateStates()

        delegate.readHfpWideBandEnableStateCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(hfpWideBandStates, null, callback)
        }

        delegate.readHfpWideBandEnableStateCallbacks.clear()
    }
}
