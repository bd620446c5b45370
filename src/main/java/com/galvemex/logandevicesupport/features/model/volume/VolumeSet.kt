/*
 * Holds current, nominal, maximum and minimum steps as Ints, optionally widened from signed bytes.
 */
package com.galvemex.logandevicesupport.features.model.volume

data class VolumeSet(val value: Int, val nominalStep: Int, val maximum: Int, val minimum: Int) {
    constructor(current: Byte, nominal: Byte, max: Byte, min: Byte) : this(
        current.toInt(), nominal.toInt(), max.toInt(), min.toInt()
    )
}
