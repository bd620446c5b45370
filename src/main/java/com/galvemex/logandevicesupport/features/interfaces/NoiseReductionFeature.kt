package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Represents a feature for adjusting noise reduction.
 *
 * Settings are programmer independent but bound to the currently active program.
 */
interface NoiseReductionFeature: SideIndependentFeature {
    /**
     * Bounds for value; set and preview take a Double that is expected to lie between minimum and
     * maximum.
     */
    val minimum: Double
    val maximum: Double

    /**
     * The current noise reduction value.
     * If a list of connected devices contains multiple devices, there is currently no
     * such thing as "individual" noise reduction of each device. In that case
     * all connected devices will return the same value.
     */
    val value: Observable<Double?>

    /**
     * Set the new noise reduction value
     *
     * This function returns as soon as the value was written to the hearing device.
     * The actual state of the noise reduction value is provided via the feature's observable value.
     *
     * @param value
     *        new noise reduction value
     */
    fun set(activeProgram: Program, value: Double, completion: (LDSResult<Double>) -> Unit)

    /**
     * Set a preview of noise reduction.
     *
     * This function returns as soon as the value was written to the hearing device.
     * The actual state of the noise reduction value is provided via the feature's observable value.
     *
     * @param value
     *        preview noise reduction value
     */
    fun preview(value: Double, completion: (LDSResult<Double>) -> Unit)
}
