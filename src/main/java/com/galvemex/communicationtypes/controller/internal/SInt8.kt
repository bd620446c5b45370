/*
 * Wraps a Number as a 1-byte signed value with bounds -128 to 127 and reads such values back from
 * a StreamSerializableStream. Reading takes one byte from the stream's read cursor and decodes it
 * in the stream's byte order with the signed flag set.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class SInt8 internal constructor(@Contextual private val value: Number) :
    FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {
    fun get(): Byte = rawValue.toByte()

    companion object {

        const val SIZE_BYTES = 1
        const val MAX_VALUE = Byte.MAX_VALUE.toInt()
        const val MIN_VALUE = Byte.MIN_VALUE.toInt()

        fun deserializeFrom(stream: StreamSerializableStream): SInt8 {
            val byteArray = stream.getBytes(SIZE_BYTES)
            val signedValue = byteArray.toNumber(stream.byteOrder, true)
            return SInt8(signedValue)
        }

        // Each element uses one byte, so a count of 5 consumes 5 bytes; if too few bytes remain,
        // getBytes throws partway through.
        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<SInt8> {
            return (0 until count).map { deserializeFrom(stream) }.toTypedArray()
        }
    }
}
