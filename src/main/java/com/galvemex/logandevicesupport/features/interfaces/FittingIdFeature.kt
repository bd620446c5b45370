package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.model.FittingIdObject

/**
 * Represents a feature to get the current fitting id.
 */
interface FittingIdFeature : Feature<Map<LDSDevice, FeatureState>> {
    /**
     * Get the current fitting id.
     *
     * @param completion
     *        callback with data or error
     */
    fun read(device: LDSDevice, completion: (LDSResult<FittingIdObject>) -> Unit)
}
