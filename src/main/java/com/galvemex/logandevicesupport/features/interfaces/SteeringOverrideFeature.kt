package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.features.model.SteeringOverride
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Represents a feature for managing steering overrides of the hearing device.
 *
 * Settings are programmer independent.
 */
interface SteeringOverrideFeature: SideIndependentFeature {
    /**
     * The current steering override.
     */
    val steeringOverride: Observable<SteeringOverride>

    /**
     * Set new steering override.
     *
     * This function returns as soon as the value was written to the hearing device.
     * The actual value on the hearing device has to be read via the feature's observable.
     *
     * @param steeringOverride:
     *        master, disconnect, high, mid, low overrides
     * @param completion
     *        callback error in case of failure
     */
    fun set(steeringOverride: SteeringOverride, completion: (LDSResult<Unit>) -> Unit)
}
