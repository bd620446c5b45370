package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.utilities.Observable

/**
 * T is usually a map from LDSDevice to FeatureState, so support can differ per connected device.
 */
interface Feature<T> {
    /**
     * Query to check whether the type of connected hearing device supports a feature. This returns
     * the guaranteed state for a certain feature.
     */
    val featureStates: Observable<T>
}
