/*
 * Calibration service that holds one AAS signal level feature and exposes it. The base class
 * routes device connects and disconnects to that feature, and nothing extra is read from a device
 * when it connects.
 */
package com.galvemex.logandevicesupport.services.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.internal.AasSignalLevelFeatureImpl
import com.galvemex.logandevicesupport.features.internal.FeatureProvider
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.services.CalibrationService

internal class CalibrationServiceImpl(
    serviceConnectionStateProvider: DeviceConnectionStateProvider
) : LDSServiceImpl(serviceConnectionStateProvider), CalibrationService {

    /**
     * The base constructor has already set up devices and features, so this call puts the feature
     * in the list the base class notifies.
     */
    private val aasSignalLevelFeature = addFeature(FeatureProvider.getAasSignalFeature(devices))

    override fun getAasSignalLevelFeature(): AasSignalLevelFeatureImpl = aasSignalLevelFeature

    override fun updateFeatureValuesOnConnected(device: LDSDevice) {
        // no feature values to be updated on connected
    }
}
