/*
 * Wraps one foreign key as a one-byte structure and converts it to and from byte arrays in a
 * chosen byte order. serialize writes the key's raw value through a stream. deserializeFrom reads
 * it back as a UInt8 and rewraps it. deserializeArrayFrom cuts a buffer into
 * SERIALIZED_BYTE_COUNT-sized chunks and decodes each chunk with deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FittingDeltaIndex(
    val situationForeignKey: ForeignKey
) : StructureType {
    @Transient
    private val _situationForeignKey = situationForeignKey.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_situationForeignKey)
        return serializableStream.bytes
    }

    companion object {
        /**
         * One byte per entry, matching the single UInt8 read in deserializeFrom;
         * deserializeArrayFrom steps through the buffer by this amount.
         */
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FittingDeltaIndex {
            val deserializableStream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            val situationForeignKey = ForeignKey(UInt8.deserializeFrom(deserializableStream))
            return FittingDeltaIndex(situationForeignKey)
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<FittingDeltaIndex> {
            val result = mutableListOf<FittingDeltaIndex>()
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)

            // Example: a count of 3 consumes bytes 0, 1 and 2 as three one-byte chunks, and a
            // count of 0 returns an empty array.
            for (i in 0 until count) {
                val bytesChunk = stream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(bytesChunk, byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
