/*
 * Holds a volume setting as current and nominal values, offset bounds, and adjustable values keyed
 * by integer.
 */
package com.galvemex.logandevicesupport.features.model

import com.galvemex.logandevicesupport.features.model.volume.VolumeFullRangeValue

data class DiscreteVolumeRange(val current: Int,
                               val nominal: Int,
                               val offsetRangeMin: Int,
                               val offsetRangeMax: Int,
                               val adjustableRange: Map<Int, VolumeFullRangeValue>)
{
    /**
     * All numbers are zero and the map is empty.
     */
    constructor() : this(0,0,0,0, emptyMap())
}
