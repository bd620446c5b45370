/*
 * Holds a double-tap latency and counter pair and converts it to and from a fixed binary layout in
 * a chosen byte order. serialize writes the latency as a 16-bit unsigned value followed by the
 * counter as a 32-bit unsigned value. deserializeFrom reads them back in the same order,
 * defaulting to little-endian. deserializeArrayFrom decodes several such records, one after
 * another, from one byte array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DoubleTapLatency
/**
 *  Create a new [DoubleTapLatency].
 *
 */
(
    val doubleTapLatency: Int,

    val doubleTapCounter: Long,
) : StructureType {
    // Wrapper built at construction and marked Transient, so kotlinx serialization skips it and
    // only the plain constructor properties are serialized.
    @Transient
    private val _doubleTapLatency = UInt16(doubleTapLatency)
    @Transient
    private val _doubleTapCounter = UInt32(doubleTapCounter)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Write order, latency then counter, must match the read order in deserializeFrom or the
        // fields come back swapped.
        stream.serialize(_doubleTapLatency)
        stream.serialize(_doubleTapCounter)
        return stream.bytes
    }

    companion object {
        /**
         * 2 bytes for the UInt16 latency plus 4 bytes for the UInt32 counter gives 6.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 6
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : DoubleTapLatency {
            val gen_stream = StreamSerializableStream(bytes, byteOrder)
            return DoubleTapLatency(
                UInt16.deserializeFrom(gen_stream).get(),
                UInt32.deserializeFrom(gen_stream).get()
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DoubleTapLatency> {
            val result = mutableListOf<DoubleTapLatency>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // The literal 6 equals SERIALIZED_BYTE_COUNT; each 6-byte chunk is decoded with
                // the same byte order as the whole array.
                result.add(deserializeFrom(stream.getBytes(6), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
