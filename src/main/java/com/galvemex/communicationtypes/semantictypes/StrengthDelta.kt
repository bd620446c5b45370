/*
 * Wraps a Double bounded by the limits of a shared Q0.7 converter, and maps to and from a signed
 * 8-bit raw form through that converter in both directions.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_7FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StrengthDelta(val value: Double) {
    init { require(min <= value && value <= max) { "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)" } }
    internal constructor(rawValue: SInt8): this(converter.qToDouble(rawValue.get()))
    @Transient
    internal val rawValue: SInt8 = SInt8(converter.doubleToQ(value))
    companion object {
        // Must stay above max and min, which read it while the companion initializes in
        // declaration order.
        internal val converter: QFormatConverter = QFormatConverter(Q0_7FormatDescriptor())
        val max = converter.maxLimitSaturated
        val min = converter.minLimit
    }
}
