/*
 * Converts a three-part step count between Long fields and bytes: serialize writes low, medium and
 * then high activity through a stream in the given byte order, and deserializeFrom reads them back
 * in that same order, so the two must change together. The UInt32 wrappers are built once at
 * construction and marked transient, so kotlinx serialization ignores them.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveStepCount(
    val lowActivity: Long,
    val mediumActivity: Long,
    val highActivity: Long,
) : StructureType {
    @Transient
    private val _lowActivity: UInt32 = UInt32(lowActivity)

    @Transient
    private val _mediumActivity: UInt32 = UInt32(mediumActivity)

    @Transient
    private val _highActivity: UInt32 = UInt32(highActivity)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_lowActivity)
        stream.serialize(_mediumActivity)
        stream.serialize(_highActivity)

        return stream.bytes
    }

    companion object {
        /**
         * Byte length of one record, which deserializeArrayFrom uses to cut the input into slices;
         * it has to match what serialize writes for the three UInt32 values.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 12

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveStepCount {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            val lowActivity = UInt32.deserializeFrom(stream).get()
            val mediumActivity = UInt32.deserializeFrom(stream).get()
            val highActivity = UInt32.deserializeFrom(stream).get()
            return LiveStepCount(lowActivity, mediumActivity, highActivity)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LiveStepCount> {
            return ArrayList<LiveStepCount>().apply {
                val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
                repeat (count) {
                    // Each record is decoded from its own slice, so with count 2, bytes 0–11
                    // become the first element and bytes 12–23 the second.
                    add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
                }
            }.toTypedArray()
        }
    }
}
