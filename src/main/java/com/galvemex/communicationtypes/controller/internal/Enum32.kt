/*
 * Reads a four-byte enum value from a StreamSerializableStream in the stream's byte order with
 * isSigned false, wrapping it in FixedWidthType with bounds 0 to 0xFFFFFFFF; arrays are read as
 * consecutive values.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public class Enum32 internal constructor(private val value: @Contextual Number) :
    FixedWidthType(
        rawValue = value,
        size = SIZE_BYTES,
        minValue = MIN_VALUE,
        maxValue = MAX_VALUE
    ) {

    public companion object {
        public const val MIN_VALUE: Int = 0
        /**
         * Declared as Long because 0xFFFFFFFF (4294967295) exceeds Int's maximum of 2147483647.
         */
        public const val MAX_VALUE: Long = 0xFFFFFFFFL
        public const val SIZE_BYTES: Int = 4

        public fun deserializeFrom(stream: StreamSerializableStream): Enum32 {
            val valueBytes = stream.getBytes(sizeBytes = SIZE_BYTES)
            val value = valueBytes.toNumber(stream.byteOrder, isSigned = false)
            return Enum32(value)
        }

        public fun deserializeArrayFrom(
            stream: StreamSerializableStream,
            count: Int
        ): Array<Enum32> {
            val list = ArrayList<Enum32>()
            // Reads elements in stream order, and a count of zero or less gives an empty array.
            for (i in 0 until count) {
                list.add(i, deserializeFrom(stream))
            }
            return list.toTypedArray()
        }
    }

    /**
     * Long holds the full unsigned range up to 4294967295.
     */
    public fun get(): Long = rawValue.toLong()

}
