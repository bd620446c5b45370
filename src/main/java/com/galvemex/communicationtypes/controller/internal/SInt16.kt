/*
 * Two-byte signed integer limited to -32768..32767, whose companion reads one value or a run of
 * values from a stream.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class SInt16(@Contextual private val value: Number): FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {

    fun get(): Short = rawValue.toShort()

    companion object {

        const val MIN_VALUE = -32768
        const val MAX_VALUE = 32767

        const val SIZE_BYTES = 2

        fun deserializeFrom(stream: StreamSerializableStream): SInt16 {
            // Exactly SIZE_BYTES are consumed, and the constructor then rechecks the decoded value
            // against the bounds.
            val bytes = stream.getBytes(SIZE_BYTES)
            // decoded as a signed value
            val value = bytes.toNumber(stream.byteOrder, true)
            return SInt16(value)
        }

        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<SInt16> {
            // Values are read one after another in stream order; a count of 0 yields an empty
            // array.
            return (0 until count).map { deserializeFrom(stream) }.toTypedArray()
        }
    }
}
