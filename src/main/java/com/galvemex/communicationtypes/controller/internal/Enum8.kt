/*
 * Reads a one-byte enum value from a StreamSerializableStream with isSigned false, wrapping it in
 * FixedWidthType with bounds 0 to 0xFF; arrays are read as consecutive values.
 */
package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public class Enum8 internal constructor(private val value: @Contextual Number) :
    FixedWidthType(
        rawValue = value,
        size = SIZE_BYTES,
        minValue = MIN_VALUE,
        maxValue = MAX_VALUE
    ) {

    public companion object {
        public const val MIN_VALUE: Int = 0
        public const val MAX_VALUE: Int = 0xFF
        public const val SIZE_BYTES: Int = 1

        public fun deserializeFrom(stream: StreamSerializableStream): Enum8 {
            val valueBytes = stream.getBytes(sizeBytes = SIZE_BYTES)
            val value = valueBytes.toNumber(stream.byteOrder, isSigned = false)
            return Enum8(value)
        }

        public fun deserializeArrayFrom(
            stream: StreamSerializableStream,
            count: Int
        ): Array<Enum8> {
            val list = ArrayList<Enum8>()
            // Because i always equals the list size, add(i, ...) appends, so elements keep stream
            // order; a count of zero or less gives an empty array.
            for (i in 0 until count) {
                list.add(i, deserializeFrom(stream))
            }
            return list.toTypedArray()
        }
    }

    /**
     * Short is needed because values up to 0xFF (255) exceed Byte's maximum of 127.
     */
    public fun get(): Short = rawValue.toShort()

}
