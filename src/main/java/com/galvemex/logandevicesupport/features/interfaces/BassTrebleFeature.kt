package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Represents a feature for adjusting bass and treble of hearing devices.
 *
 * Settings are programmer independent but bound to the currently active program.
 */
interface BassTrebleFeature: SideIndependentFeature {
    /**
     * The current bass and treble values of all supported hearing devices.
     */
    val value: Observable<Map<LDSDevice, Double?>>

    /**
     * Reset the bass and treble values.
     *
     * The actual status of the reset will be provided by callback.
     *
     * @param completion
     *        callback with the result of the reset
     *        .success = the new value
     *        .error = the error produced while resetting
     */
    fun reset(completion: (LDSResult<Double?>) -> Unit)

    /**
     * Set the bass and treble values.
     *
     * The actual status of the update will be provided by callback.
     *
     * @param value
     *        new bass and treble to be applied
     * @param completion
     *        callback with the result of the update
     *        .success = the new value
     *        .error = the error produced while updating
     */
    fun set(value: Double, completion: (LDSResult<Double?>) -> Unit)
}
