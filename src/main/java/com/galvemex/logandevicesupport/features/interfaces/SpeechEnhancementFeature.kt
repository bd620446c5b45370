package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Represents a feature for adjusting speech enhancement.
 *
 * Settings are programmer independent but bound to the currently active program.
 */
interface SpeechEnhancementFeature: SideIndependentFeature {
    /**
     * Bounds for value; a set or preview value is expected to lie between minimum and maximum.
     */
    val minimum: Double
    val maximum: Double

    /**
     * The current speech enhancement value.
     */
    val value: Observable<Double?>

    /**
     * Set the new speech enhancement value.
     *
     * This function returns as soon as the value was written to the hearing device.
     * The actual state of the speech enhancement value is provided via the feature's observable value.
     *
     * @param value
     *        new speech enhancement value
     */
    fun set(activeProgram: Program?, value: Double, completion: (LDSResult<Double>) -> Unit)

    /**
     * Set a preview of speech enhancement.
     *
     * This function returns as soon as the value was written to the hearing device.
     * The actual state of the speech enhancement value is provided via the feature's observable value.
     *
     * @param value
     *        preview speech enhancement value
     */
    fun preview(value: Double, completion: (LDSResult<Double>) -> Unit)
}
