/*
 * Wraps an 8-bit unsigned number and passes FixedWidthType its one-byte width and its 0 to 255
 * bounds. It also reads single values, or counted arrays of them, from a StreamSerializableStream.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class UInt8(@Contextual private val value: Number) :
        FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {
    companion object {
        const val SIZE_BYTES = 1
        const val MIN_VALUE = 0
        const val MAX_VALUE = 255
        
        @Throws(Exception::class)
        fun deserializeFrom(stream: StreamSerializableStream): UInt8 {
            val data: Array<Byte> = stream.getBytes(SIZE_BYTES)
            val number: Number = data.toNumber(stream.byteOrder)
            return UInt8(number)
        }

        @Throws(Exception::class)
        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<UInt8> {
            val array: MutableList<UInt8> = ArrayList()
            // Each pass reads one value in stream order, and a count of 0 returns an empty array.
            for (i in 0 until count) {
                array.add(i, deserializeFrom(stream))
            }
            return array.toTypedArray()
        }
    }

    /**
     * The result is a Short because Byte's signed range stops at 127, below MAX_VALUE; a raw 200
     * stays 200 as a Short but would be -56 as a Byte.
     */
    fun get(): Short {
        return rawValue.toShort()
    }
}
