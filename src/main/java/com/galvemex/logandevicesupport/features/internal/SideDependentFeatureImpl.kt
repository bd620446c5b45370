/*
 * Keeps one FeatureState per device in an observable map and refreshes a device's entry each time
 * that device connects or disconnects. A refresh checks support for samObjectIds first, then the
 * recorded connection state. setResult is an empty hook for subclasses.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.interfaces.Feature
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.simplesam.Sam
import com.galvemex.logandevicesupport.utilities.Observable

internal abstract class SideDependentFeatureImpl<T>(
    protected val devices: Set<LDSDevice>
) :
    FeatureImpl<Map<LDSDevice, FeatureState>>(devices), Feature<Map<LDSDevice, FeatureState>>, Sam<T> {

    /**
     * Starts empty, so a device has no entry until its first connect or disconnect event.
     */
    override val featureStates: Observable<Map<LDSDevice, FeatureState>> =
        Observable(emptyMap())

    override fun onDeviceConnected(device: LDSDevice) {
        // Super runs first so the refresh sees any connection change the base class records.
        super.onDeviceConnected(device)
        updateFeatureState(device)
    }

    override fun onDeviceDisconnected(device: LDSDevice) {
        super.onDeviceDisconnected(device)
        updateFeatureState(device)
    }

    private fun updateFeatureState(device: LDSDevice) {
        val featureState = when {
            // Support wins over connection: an unsupported device reads NOT_SUPPORTED even while
            // connected.
            !deviceIoInstance.supportsFeature(device, samObjectIds) -> FeatureState.NOT_SUPPORTED
            else -> when (deviceConnectionState[device]) {
                null -> FeatureState.NOT_AVAILABLE
                DeviceConnectionState.CONNECTED -> FeatureState.AVAILABLE
                DeviceConnectionState.DISCONNECTED -> FeatureState.NOT_AVAILABLE
            }
        }

        // Copies the map, replaces only this device's entry and assigns a new map instead of
        // mutating the current one.
        featureStates.value = featureStates.value.toMutableMap().apply {
            put(device, featureState)
        }
    }

    //can be overridden by subclasses
    internal open fun setResult(device: LDSDevice, result: T) {
    }
}


