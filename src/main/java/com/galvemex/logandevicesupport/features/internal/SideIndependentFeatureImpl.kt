/*
 * Reduces support and connection state across all devices to one FeatureState, recomputed on every
 * connect or disconnect. Support is checked for every device first, and only after that does any
 * connected device make the feature available.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.simplesam.Sam
import com.galvemex.logandevicesupport.utilities.Observable

internal abstract class SideIndependentFeatureImpl<T>(val devices: Set<LDSDevice>) :
    FeatureImpl<FeatureState>(devices), SideIndependentFeature, Sam<T> {

    /**
     * Reports NOT_SUPPORTED until the first connect or disconnect event triggers a recompute.
     */
    override val featureStates: Observable<FeatureState> = Observable(FeatureState.NOT_SUPPORTED)

    override fun onDeviceDisconnected(device: LDSDevice) {
        super.onDeviceDisconnected(device)
        updateFeatureState()
    }

    override fun onDeviceConnected(device: LDSDevice) {
        super.onDeviceConnected(device)
        updateFeatureState()
    }

    protected open fun updateFeatureState() {
        // Not supported as soon as one device lacks support
        for (device: LDSDevice in devices) {
            // One unsupported device decides the result: with two devices, one supported and
            // connected and the other unsupported, the state is NOT_SUPPORTED.
            if (!deviceIoInstance.supportsFeature(device, samObjectIds)) {
                featureStates.value = FeatureState.NOT_SUPPORTED
                return
            }
        }

        // Available if any device is connected
        if(deviceConnectionState.any { it.value == DeviceConnectionState.CONNECTED}){
            featureStates.value = FeatureState.AVAILABLE
            return
        } else {
            // Also reached when no connection state is recorded at all, since any on an empty map
            // is false.
            featureStates.value = FeatureState.NOT_AVAILABLE
            return
        }
    }

    internal open fun setResult(device: LDSDevice, result: T) {
    }
}
