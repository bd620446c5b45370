/*
 * Represents a signed fixed-point number as a serializable Double bounded by limits from a shared
 * QFormatConverter. The transient rawValue holds the encoded SInt16, and the secondary constructor
 * decodes an SInt16 back through the same converter.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_15FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class Q0_15(@SerialName("value") val value: Double) {

    /**
     * Both bounds are inclusive, and this check runs before rawValue is computed below.
     */
    init { require(value in min..max) { "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)" } }

    @Transient
    internal val rawValue = SInt16(converter.doubleToQ(value))

    public constructor(rawValue: SInt16) : this(converter.qToDouble(rawValue.get()))

    public companion object {
        // Shared by the encoding and decoding paths.
        internal val converter = QFormatConverter(Q0_15FormatDescriptor())

        public val max: Double = converter.maxLimitSaturated
        public val min: Double = converter.minLimit
    }
}
