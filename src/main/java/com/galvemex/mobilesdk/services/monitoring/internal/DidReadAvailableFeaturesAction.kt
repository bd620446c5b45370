/*
 * Records the feature set reported for each known device as the delegate's devicesFeatures and
 * marks each such serial number as actually monitored. It then answers every pending feature-read
 * callback with the same map and clears them.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MODeviceFeature

internal class DidReadAvailableFeaturesAction(
    private val results: Map<String, MODeviceFeature>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val deviceFeatures = mutableMapOf<PairedDevice, MODeviceFeature>()
        results.forEach { (serialNumber, features) ->
            delegate.monitoredDevices[serialNumber]?.let {
                deviceFeatures[it] = features
                // The contains check keeps actualMonitoredDevices free of repeated serial numbers.
                if (!delegate.actualMonitoredDevices.contains(serialNumber)) {
                    delegate.actualMonitoredDevices.add(serialNumber)
                }
            }
        }
        // The whole map is replaced. A device missing from this read has no entry afterwards, so
        // the other actions' `== false` feature checks let its results through.
        delegate.devicesFeatures = deviceFeatures
        delegate.readFeatureStatesResultCallbacks.forEach { callback ->
            callback(AsyncResult.Success(deviceFeatures))
        }
        delegate.readFeatureStatesResultCallbacks.clear()
    }
}
