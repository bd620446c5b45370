package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.semantictypes.qformat.Q5_10FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Logged Data Correction (Q5.10 binary floating point): 11.0 | LC-11.0 | RC-11.0
 *
 * - Logged data correction (starting at 0.0 s, in LC/RC, can be negative)
 * - Un-named channels only (see 11.7)
 *
 * The class also implements Q-format handling for it (conversion to/from Double, minimum and
 * maximum representable values)
 * @property value [Double]
 */


@Serializable
data class DataLoggingCorrection(val value: Double) {
    /**
     * One shared converter fixes the Q5.10 scaling for every instance, so min, max and rawValue
     * always agree.
     */
    companion object {
        internal val converter = QFormatConverter(Q5_10FormatDescriptor())
        val max = converter.maxLimitSaturated
        val min = converter.minLimit
    }

    init{
        // The bounds are inclusive, so any value outside them throws IllegalArgumentException
        // before a raw value is built.
        require (value in (min .. max)) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }
    }

    @Transient
    @SpecIssue("4.2.0",
        "Long name of type (Frequency Value (10^-1 Hz,unsigned,LSB)) does not match the long as the name of the Property in 11.6")
    /**
     * This is derived from value and marked transient, so serialization carries only the Double
     * and rebuilds the raw form on load.
     */
    internal val rawValue: SInt16 = SInt16(converter.doubleToQ(value))

    /**
     * A raw value decodes to a Double that is then checked against the same limits.
     */
    constructor(rawValue: SInt16) : this(converter.qToDouble(rawValue.get()))

}
