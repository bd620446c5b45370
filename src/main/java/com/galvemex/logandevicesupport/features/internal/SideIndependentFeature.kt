/*
 * Declares a feature whose state is a single FeatureState covering all devices.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.features.interfaces.Feature
import com.galvemex.logandevicesupport.features.interfaces.FeatureState

interface SideIndependentFeature : Feature<FeatureState>
