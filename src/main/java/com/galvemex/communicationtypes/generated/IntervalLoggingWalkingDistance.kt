/*
 * Holds one walking-distance value and converts it to and from bytes. The constructor wraps
 * distance in a UInt16 field. serialize writes that field through a StreamSerializableStream in
 * the caller's byte order. The companion rebuilds one value, or a run of fixed-size values, from a
 * byte array and defaults to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingWalkingDistance(public val distance: Int) : StructureType {
    /**
     * Wire representation of [distance] as an unsigned 16-bit value
     */
    @Transient
    private val _distance: UInt16 = UInt16(
        value = distance
    )

    /**
     * The output holds only the bytes of the single UInt16 field, so its length matches
     * SERIALIZED_BYTE_COUNT and its byte order follows byteOrder.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_distance)
        return stream.bytes
    }

    companion object {
        /**
         * Number of bytes when serialized
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        /**
         * Convert from byte array according to spec
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                IntervalLoggingWalkingDistance {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Reads the first two-byte field from the stream and unwraps it back to an Int for the
            // constructor.
            val distance = UInt16.deserializeFrom(stream).get()
            val newObject = IntervalLoggingWalkingDistance(
                distance = distance
            )
            return newObject
        }

        /**
         * Convert one or more items from array to IntervalLoggingWalkingDistance according to spec
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<IntervalLoggingWalkingDistance> {
            val result = mutableListOf<IntervalLoggingWalkingDistance>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Each item takes the next SERIALIZED_BYTE_COUNT bytes in sequence, so count 3
            // consumes bytes 0 to 5, and count 0 yields an empty array.
            for (i in 0 until count) {
                val itemBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(bytes = itemBytes, byteOrder = byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
