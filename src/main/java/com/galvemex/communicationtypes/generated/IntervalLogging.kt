/*
 * Converts a record of two signed sequence numbers and an element count to and from a fixed-size
 * byte layout. serialize wraps each value in its wire type and writes them to a
 * StreamSerializableStream in declared order, and deserializeFrom reads them back in that same
 * order. deserializeArrayFrom splits a buffer into records of SERIALIZED_BYTE_COUNT bytes and
 * decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// Generated structure type

@Serializable
data class IntervalLogging (
    val newestSeqNo: Int,
    val oldestSeqNo: Int,
    val arrayElementCount: Int
) : StructureType {
    @Serializable(with = SInt32Serializer::class)
    @Transient
    private val _newestSeqNo: SInt32 = SInt32(newestSeqNo)
    @Serializable(with = SInt32Serializer::class)
    @Transient
    private val _oldestSeqNo: SInt32 = SInt32(oldestSeqNo)
    @Serializable(with = UInt16Serializer::class)
    @Transient
    private val _arrayElementCount: UInt16 = UInt16(arrayElementCount)

    /**
     * Field order here is the wire order; if it changes without the same change in
     * deserializeFrom, values land in the wrong fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_newestSeqNo)
        stream.serialize(_oldestSeqNo)
        stream.serialize(_arrayElementCount)

        return stream.bytes
    }

    companion object {
        /**
         * deserializeArrayFrom uses this constant as the record stride, so it must equal the
         * number of bytes serialize writes.
         */
        const val SERIALIZED_BYTE_COUNT = 10

        /**
         * Defaults to little-endian, so callers must pass the byte order that was used to
         * serialize.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLogging {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val _newestSeqNo = SInt32.deserializeFrom(stream)
            val newestSeqNo: Int = _newestSeqNo.get()
            val _oldestSeqNo = SInt32.deserializeFrom(stream)
            val oldestSeqNo: Int = _oldestSeqNo.get()
            val _arrayElementCount = UInt16.deserializeFrom(stream)
            val arrayElementCount: Int = _arrayElementCount.get()

            return IntervalLogging(
                newestSeqNo,
                oldestSeqNo,
                arrayElementCount,
            )
        }

        /**
         * Each record is cut from one shared stream and decoded with a fresh stream; a count of
         * zero returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLogging> {
            val list: MutableList<IntervalLogging> = mutableListOf<IntervalLogging>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return list.toTypedArray()
        }
    }

}
