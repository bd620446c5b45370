/*
 * Holds the summed double-tap latency and the number of double taps, and converts them to and from
 * a fixed 6-byte record. The constructor wraps each value in its wire type, a UInt32 for the
 * latency and a UInt16 for the count. serialize writes these in that order in the caller's byte
 * order, and deserializeFrom reads them back in the same order. deserializeArrayFrom cuts a buffer
 * into consecutive records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Double tap statistics of a usage period: the latency of all double taps added up, and how many
 * double taps were counted.
 */
@Serializable
data class DoubleTapStats(
    val accumulatedLatency: Long,
    val count: Int
) : StructureType {
    // Wire representations, kept out of the serial form
    @Transient
    private val _accumulatedLatency = UInt32(accumulatedLatency)
    @Transient
    private val _count = UInt16(count)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Field order here is the wire layout and must match the read order in deserializeFrom.
        stream.serialize(_accumulatedLatency)
        stream.serialize(_count)
        return stream.bytes
    }

    companion object {
        /**
         * Fixed wire size: accumulatedLatency (4) + count (2) = 6 bytes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 6

        /**
         * Byte order defaults to little-endian, so a buffer that serialize wrote in big-endian
         * order must be read with that same order passed here.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DoubleTapStats {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return DoubleTapStats(
                accumulatedLatency = UInt32.deserializeFrom(stream).get(),
                count = UInt16.deserializeFrom(stream).get()
            )
        }

        /**
         * Reads count records of SERIALIZED_BYTE_COUNT bytes each, back to back; count zero gives
         * an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DoubleTapStats> {
            val list = mutableListOf<DoubleTapStats>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each record takes the next 6 bytes, so with count 2 the first record reads bytes
                // 0 to 5 and the second reads bytes 6 to 11.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
