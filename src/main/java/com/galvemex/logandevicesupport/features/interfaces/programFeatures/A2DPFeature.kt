package com.galvemex.logandevicesupport.features.interfaces.programFeatures

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature

/**
 * Program feature applying to both sides together rather than to one device.
 */
interface A2DPFeature : SideIndependentFeature {

    /**
     * Set the working point of the MediaSense Automat to a speech only working point.
     */
    fun setMediaSenseAutomatWorkingPointToSpeechOnly(completion: (LDSResult<Unit>) -> Unit)

}
