/*
 * Decides whether a device supports a feature by checking its advertised files and device objects
 * against the feature's requirements, then reports the verdict through a callback. Each emission
 * from either flow re-evaluates the state, so the callback can repeat an unchanged verdict.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class DeviceSupportedFeatureObserver(
    private val dispatcher: CoroutineDispatcher
) {

    fun observeFeatureState(
        device: MonitoringDevice,
        featureRequirements: FeatureRequirements,
        onDeviceSupportedFeatureChanged: (DeviceSupportedFeatureResult) -> Unit
    ) {
        CoroutineScope(dispatcher).launch {
            // combine waits until both flows have emitted once, then reruns the block with the
            // latest value of each whenever either emits; the empty collect() only drives it.
            device.supportedDeviceFiles.combine(device.supportedDeviceObjects) { fileNames, deviceObjects ->
                val deviceObjectIds = featureRequirements.deviceObjectIds

                // Required files must all be present; device objects are checked as "all" or "any" per requirements
                val featureState = when {
                    // An empty fileNames list skips the file check entirely.
                    featureRequirements.fileNames.isNotEmpty() && !fileNames.containsAll(featureRequirements.fileNames) -> FeatureState.NOT_SUPPORTED
                    deviceObjectIds.isEmpty() -> FeatureState.AVAILABLE
                    featureRequirements.requireAllDeviceObjects -> {
                        // Example: ids [A, B] with only A present gives NOT_SUPPORTED here, but
                        // would give AVAILABLE at the any-check below.
                        if (deviceObjectIds.all { deviceObjects.containsKey(it) }) FeatureState.AVAILABLE else FeatureState.NOT_SUPPORTED
                    }
                    deviceObjectIds.any { deviceObjects.containsKey(it) } -> FeatureState.AVAILABLE
                    else -> FeatureState.NOT_SUPPORTED
                }
                onDeviceSupportedFeatureChanged(
                    DeviceSupportedFeatureResult(
                        device = device,
                        deviceObjectIds = deviceObjectIds,
                        featureState = featureState,
                    )
                )
            }.collect()
        }
    }
}
