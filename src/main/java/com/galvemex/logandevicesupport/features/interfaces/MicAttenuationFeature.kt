package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Attenuation state is observed per device and set on one device at a time.
 */
interface MicAttenuationFeature: Feature<Map<LDSDevice, FeatureState>> {
    /**
     * Maps each device to whether its microphone attenuation is currently enabled.
     */
    val micAttenuation: Observable<Map<LDSDevice, Boolean?>>

    /**
     * Enables or disables the microphone attenuation of the given device.
     */
   fun set(device: LDSDevice, enable: Boolean, completion: (LDSResult<Unit>) -> Unit)


    /**
     * Retries to read the mic attenuation object and may update the microphone attenuation state of the
     * hearing instrument.
     */
    fun syncToEnabled()
}
