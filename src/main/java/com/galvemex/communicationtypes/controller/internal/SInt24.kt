/*
 * Three-byte signed integer limited to -8388608..8388607, whose companion reads one value or a run
 * of values from a stream.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class SInt24(@Contextual private val value: Number): FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {

    /**
     * Returned as Int because 24-bit values such as 8388607 exceed the range of Short.
     */
    fun get(): Int = rawValue.toInt()

    companion object {

        const val MIN_VALUE = -8388608
        const val MAX_VALUE = 8388607

        const val SIZE_BYTES = 3

        fun deserializeFrom(stream: StreamSerializableStream): SInt24 {
            val bytes = stream.getBytes(SIZE_BYTES)
            // decoded as a signed value
            val value = bytes.toNumber(stream.byteOrder, true)
            return SInt24(value)
        }

        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<SInt24> {
            // Each element consumes three bytes in turn, so reading count values advances the
            // stream by 3 * count bytes.
            return (0 until count).map { deserializeFrom(stream) }.toTypedArray()
        }
    }
}
