package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.features.model.DiscreteRange
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Represents a feature for adjusting ambient balance.
 *
 * Settings are programmer independent and are bound to the same range for all programs.
 */
interface AmbientBalanceFeature: SideIndependentFeature {
    /**
     * The current range of ambient balance.
     */
    val range: Observable<DiscreteRange<Int>>

    /**
     * The current ambient balance value.
     */
    val value: Observable<Int>

    /**
     * Reset ambient balance.
     *
     * The actual status of the reset will be provided by callback.
     *
     * @param completion
     *        callback with the result of the reset
     *        .success = the new value
     *        .error = the error produced while resetting
     */
    fun reset(completion: (LDSResult<Int>) -> Unit)

    /**
     * Set the ambient balance value.
     *
     * The actual status of the update will be provided by callback.
     *
     * @param newValue
     *        new ambient balance to be applied
     * @param completion
     *        callback with the result of the update
     *        .success = the new value
     *        .error = the error produced while updating
     */
    fun set(newValue: Int, completion: (LDSResult<Int>) -> Unit)
}
