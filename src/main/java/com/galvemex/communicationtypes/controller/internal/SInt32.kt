/*
 * Wraps a Number as a 4-byte signed value with bounds Int.MIN_VALUE to Int.MAX_VALUE and reads
 * such values back from a StreamSerializableStream. Reading takes exactly four bytes from the
 * stream's read cursor and decodes them in the stream's byte order with the signed flag set.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class SInt32 internal constructor(@Contextual private val value: Number) :
    FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {
    fun get(): Int = rawValue.toInt()

    companion object {

        const val SIZE_BYTES = 4
        const val MAX_VALUE = Int.MAX_VALUE
        const val MIN_VALUE = Int.MIN_VALUE

        fun deserializeFrom(stream: StreamSerializableStream): SInt32 {
            val byteArray = stream.getBytes(SIZE_BYTES)
            val signedValue = byteArray.toNumber(stream.byteOrder, true)
            return SInt32(signedValue)
        }

        // Reads the elements one after another, so a count of 3 consumes 12 bytes; a count of 0
        // returns an empty array and reads nothing.
        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<SInt32> {
            return (0 until count).map { deserializeFrom(stream) }.toTypedArray()
        }
    }
}
