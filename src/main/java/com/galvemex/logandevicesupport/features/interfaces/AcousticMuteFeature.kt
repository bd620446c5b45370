package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Represents a feature that can mute hearing devices acoustically.
 */
interface AcousticMuteFeature : Feature<Map<LDSDevice, FeatureState>> {
    /**
     * Observable value of the current mute state.
     *
     * Remark: If a list of connected devices contains multiple devices, there is currently no
     *         such thing as "individual" acoustic mute state of a single device. In that case
     *         both hearing devices will both return the same value.
     */
    val acousticMuteState: Observable<Map<LDSDevice, Boolean>>

    /**
     * Set the new mute state.
     *
     * The actual status of the mute state has to be read via observation of the acousticMuteState property.
     *
     * @param isMuted
     *        true=hearing devices muted, false=unmuted
     */
    fun set(device: LDSDevice, isMuted: Boolean, completion: (LDSResult<Unit>) -> Unit)
}
