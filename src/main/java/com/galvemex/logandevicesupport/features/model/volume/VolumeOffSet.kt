/*
 * Holds offset and reference steps with range limits as bytes, either all zeros or copied from
 * generated volume types.
 */
package com.galvemex.logandevicesupport.features.model.volume

import com.galvemex.communicationtypes.generated.VolumeObject
import com.galvemex.communicationtypes.generated.VolumeRange

data class VolumeOffSet(val offset: Byte, val reference: Byte, val minimum: Byte, val maximum: Byte) {
    constructor() : this(0,0,0,0)

    constructor(volumeFullRange: VolumeRange, volumeReference: VolumeObject, volumeOffset: VolumeObject) : this(
        volumeOffset.currentStep,volumeReference.currentStep, volumeFullRange.lowerLimit, volumeFullRange.upperLimit)

    /**
     * The strict comparison on signed bytes means both the all-zero default and equal limits give
     * false.
     */
    fun isVald(): Boolean{
        return minimum < maximum
    }
}
