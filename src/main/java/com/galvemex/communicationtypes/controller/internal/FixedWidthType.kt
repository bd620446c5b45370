/*
 * Fixed-size integer values that are range-checked when built, written to a
 * StreamSerializableStream as `size` bytes in the stream's byte order, and compared by numeric
 * value. Subclasses supply the width and bounds and read values back themselves.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
abstract class FixedWidthType(@Contextual val rawValue: Number,
                              internal val size: Int,
                              @Contextual internal val minValue: Number,
                              @Contextual internal val maxValue: Number): StreamSerializable {

    init {

        // Bounds are inclusive and compared after toLong, so a fractional Number is truncated
        // before the check.
        if (minValue.toLong() > rawValue.toLong() || rawValue.toLong() > maxValue.toLong()) {
            throw(IllegalArgumentException("Failed to init the type with value ($rawValue), reason: rawValue overflew/underflew allowable limit of ($minValue, $maxValue)"))
        }
    }

    override fun serialize(stream: StreamSerializableStream) {

        val bytes = rawValue.toBytes(size, stream.byteOrder)
        stream.put(bytes)
    }

    override fun equals(other: Any?): Boolean {
        // Only the long value is compared, so SInt16(5) equals SInt24(5).
        return if (other != null && other is FixedWidthType && rawValue.toLong() == other.rawValue.toLong()) true else false
    }

    override fun hashCode(): Int {
        return rawValue.toLong().hashCode()
    }
}
