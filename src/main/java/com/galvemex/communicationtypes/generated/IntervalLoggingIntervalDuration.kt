/*
 * Carries one interval duration in Seconds and turns it to and from bytes: serialize writes the
 * raw value through a stream in the chosen byte order, and the companion rebuilds one instance or
 * an array of them by reading 2-byte UInt16 fields, little-endian unless told otherwise.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.semantictypes.Seconds
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingIntervalDuration(
    val intervalDuration: Seconds,
) : StructureType {

    /**
     * Read once at construction; Transient keeps it out of kotlinx serialization, which stores
     * only intervalDuration.
     */
    @Transient
    private val _intervalDuration = intervalDuration.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_intervalDuration)
        return stream.bytes
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingIntervalDuration {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val intervalDuration = Seconds(UInt16.deserializeFrom(stream))

            return IntervalLoggingIntervalDuration(
                intervalDuration = intervalDuration,
            )
        }

        /**
         * For count 3 it takes bytes 0–1, 2–3 and 4–5 and decodes each slice with its own stream;
         * count 0 gives an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingIntervalDuration> {
            val list = ArrayList<IntervalLoggingIntervalDuration>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each item takes SERIALIZED_BYTE_COUNT consecutive bytes of the stream.
            for (i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
