/*
 * Declares a feature that publishes each LDSDevice's SupportedFeatures as an observable map, with
 * per-device feature states from Feature.
 */
package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.model.SupportedFeatures
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.utilities.Observable

interface SupportedAdjustmentsFeature: Feature<Map<LDSDevice, FeatureState>> {
    val supportedAdjustments: Observable<Map<LDSDevice,SupportedFeatures>>

    /**
     * Unlike supportedAdjustments, this answers synchronously for one program, not per device.
     */
    fun getSupportedFeatures(program: Program): SupportedFeatures
}
