package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Serializable

/**
 * A wrapper class around Casa Boolean type used for serialization
 *
 * Initializes this Casa Boolean with the provided true or false value
 * @param value Standard Kotlin true or false value to be wrapped in a Casa Boolean (equivalent to 0x01 or 0x00)
 */
@Serializable
class Bool8(private val value: Boolean) : FixedWidthType(value.toNumber(), SIZE_BYTES, MIN_VALUE, MAX_VALUE) {
    companion object {
        const val MAX_VALUE = 1
        const val MIN_VALUE = 0
        const val SIZE_BYTES: Int = 1

        fun deserializeFrom(stream: StreamSerializableStream): Bool8 {
            // This reads a single byte, so the stream's byte order cannot change the result.
            val bits = stream.getBytes(SIZE_BYTES)
            return Bool8(bits.toNumber(stream.byteOrder).toBoolean())
        }

        fun deserializeArrayFrom(stream: StreamSerializableStream, count: Int): Array<Bool8> {
            return buildList {
                // Reads count values back to back in stream order, and a zero or negative count
                // gives an empty array.
                repeat(count) {
                    add(it, deserializeFrom(stream))
                }
            }.toTypedArray()
        }
    }

    /**Retrieves the Boolean representation of this CasaType. In order to retrieve the integer value instead, use the [rawValue] property*/
    fun get() = rawValue.toBoolean()
}
