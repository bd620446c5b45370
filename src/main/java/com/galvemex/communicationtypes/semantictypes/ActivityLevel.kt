/*
 * Holds a Double level checked against the limits of a Q0.7 fixed-point converter, together with
 * its encoded SInt8 form; only the Double is serialized.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_7FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ActivityLevel constructor(val value: Double) {

    /**
     * Runs before rawValue is initialized, so an out-of-range value throws before any Q conversion
     * is attempted.
     */
    init {
        if (value !in min..max) {
            throw IllegalArgumentException(
                "Failed to init the type with value ($value), " +
                    "reason: rawValue overflew/underflew allowable limit of ($min, $max)"
            )
        }

    }

    @Transient
    internal val rawValue: SInt8 = SInt8(converter.doubleToQ(value))

    /**
     * Decoded values pass through the primary constructor, so they get the same range check.
     */
    constructor(rawValue: SInt8) : this(converter.qToDouble(rawValue.get()))

    companion object {
        internal val converter = QFormatConverter(Q0_7FormatDescriptor())
        val max = converter.maxLimitSaturated
        val min = converter.minLimit
    }
}
