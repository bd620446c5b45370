package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Represents a feature for adjusting directionality.
 *
 * Settings are programmer independent but bound to the currently active program.
 */
interface DirectionalityControlFeature: SideIndependentFeature {
    /**
     * Bounds for value; with 0 meaning OMNI and 1 meaning DIR, these are expected to span that
     * scale.
     */
    val minimum: Double
    val maximum: Double

    /// The current directionality value. (0 = OMNI, 1 = DIR)
    val value: Observable<Double?>

    /**
     * Set the new directionality.
     *
     * This function returns as soon as the value was written to the hearing device.
     * The actual state of the directionality value is provided via the feature's observable value.
     *
     * @param value
     *        new directionality: 0 = OMNI, 1 = DIR
     */
    fun set(activeProgram: Program, value: Double, completion: (LDSResult<Double>) -> Unit)

    /**
     * Preview directionality.
     *
     * This function returns as soon as the value was written to the hearing device.
     * The actual state of the directionality value is provided via the feature's observable value.
     *
     * @param value
     *        new directionality: 0 = OMNI, 1 = DIR
     */
    fun preview(value: Double, completion: (LDSResult<Double>) -> Unit)
}
