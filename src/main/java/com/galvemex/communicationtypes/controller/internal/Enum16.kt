package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A type usually representing an enumeration.  "Enum" values are Numeric Types that are not encoded as Floating Point numbers but rather as 0-based Integers.
 *
 * Initializes this Casa Enum with the supplied value
 */
@Serializable
class Enum16(@Contextual private val value: Number) : FixedWidthType(value, SIZE_BYTES, MIN_VALUE, MAX_VALUE) {
    companion object {
        const val SIZE_BYTES: Int = 2
        const val MIN_VALUE = 0
        /**
         * This is the full unsigned 16-bit range, and codes above 32767 still fit the Int returned
         * by get().
         */
        const val MAX_VALUE = 65535

        fun deserializeFrom(stream: StreamSerializableStream): Enum16 {
            // Little-endian bytes 0x01 0x02 give 513, while big-endian gives 258.
            val bits = stream.getBytes(SIZE_BYTES)
            return Enum16(bits.toNumber(stream.byteOrder))
        }

        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<Enum16> {
            return buildList {
                // A zero or negative count yields an empty array.
                repeat(count) {
                    add(it, deserializeFrom(stream))
                }
            }.toTypedArray()
        }
    }

    /**
     * Retrieves the code for the value this Casa Enum represents.
     */
    fun get(): Int = rawValue.toInt()
}
