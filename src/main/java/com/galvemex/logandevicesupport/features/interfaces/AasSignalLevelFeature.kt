package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.model.AasSignalLevel

/**
 * Represents a feature that provides the reading of the AAS signal level.
 */
interface AasSignalLevelFeature: Feature<Map<LDSDevice, FeatureState>> {
    /**
     * Read the AAS signal level.
     *
     * This function will return with an error if the connected hearing aid is not in "wireless pairing" mode.
     * To enter wireless pairing mode programmatically the DeviceSelectionFeature can be used.
     *
     * @param device
     * @param completion
     *        callback with error in case of a timeout or if the hearing aid is not in "wireless pairing" mode, otherwise an AasSignalLevel object
     */
    fun read(device: LDSDevice, completion: (LDSResult<AasSignalLevel>) -> Unit)
}
