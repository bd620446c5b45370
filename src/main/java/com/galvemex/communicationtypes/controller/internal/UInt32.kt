/*
 * Wraps a 32-bit unsigned number and passes FixedWidthType its 4-byte width and its 0 to
 * 4294967295 bounds. It also reads one value, or a counted array of values, from a
 * StreamSerializableStream in that stream's byte order.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class UInt32(@Contextual private val value: Number) :
        FixedWidthType(value, SIZE_BYTES, MIN_VALUE.toLong(), MAX_VALUE) {
    companion object {
        const val SIZE_BYTES = 4
        const val MIN_VALUE: Long = 0
        // 32-bit unsigned integer max: 2^32-1.
        const val MAX_VALUE: Long = 4294967295

        @Throws(Exception::class)
        fun deserializeFrom(stream: StreamSerializableStream): UInt32 {
            val data: Array<Byte> = stream.getBytes(SIZE_BYTES)
            // The same four bytes give different numbers under big-endian and little-endian order.
            val number: Number = data.toNumber(stream.byteOrder)
            return UInt32(number)
        }

        @Throws(Exception::class)
        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<UInt32> {
            val array: MutableList<UInt32> = ArrayList()
            // Elements are read one after another, and a count of 0 gives an empty array.
            for (i in 0 until count) {
                array.add(i, deserializeFrom(stream))
            }
            return array.toTypedArray()
        }
    }

    /**
     * The result is a Long because MAX_VALUE is above Int's maximum of 2147483647.
     */
    fun get(): Long {
        return rawValue.toLong()
    }
}
