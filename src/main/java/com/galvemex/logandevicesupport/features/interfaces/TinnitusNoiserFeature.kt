package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.features.model.DiscreteRange
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Represents a feature for adjusting tinnitus noiser.
 *
 * Settings are programmer independent and are bound to the same range for all programs.
 */
interface TinnitusNoiserFeature : SideIndependentFeature {
    /**
     * The current range of tinnitus noiser.
     */
    val range: Observable<DiscreteRange<Int>>

    /**
     * The current tinnitus noiser value.
     *
     * The percentage value is defined by the range property.
     *
     * Note that we currently have to consider only one tinnitus noiser value even if
     * dual-aids are connected.
     */
    val tinnitusNoiser: Observable<Int>

    /**
     * Set the tinnitus noiser value.
     *
     * The actual state of the updated value has to be read via the feature's observable value.
     *
     * @param newValue
     *        new tinnitus noiser to be applied
     * @param completion
     *        callback  with the result of the update
     *        .success = the new value
     *        .error = the error produced while updating
     */
    fun set(newValue: Int, completion: (LDSResult<Int>) -> Unit)
}
