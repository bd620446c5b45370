/*
 * Wraps a Double gain offset that must lie within the limits of a Q5.10 converter. It converts to
 * and from a signed 16-bit raw value in both directions, and only the Double is serialized.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.semantictypes.qformat.Q5_10FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InputGainOffsetScaling(val value: Double) {

    constructor(rawValue: SInt16) : this(converter.qToDouble(rawValue.get()))

    init {
        require(value in Companion.min..Companion.max) { "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)" }
    }

    /**
     * Recomputed from value on every construction and left out of serialization, so decoding
     * rebuilds it from value.
     */
    @Transient
    internal val rawValue: SInt16 = SInt16(converter.doubleToQ(value))


    companion object {
        internal val converter = QFormatConverter(Q5_10FormatDescriptor())
        val max = converter.maxLimitSaturated
        val min = converter.minLimit
    }

}
