/*
 * Converts a running distance between a Long and its wire form, keeping it as a UInt32 wrapper
 * that kotlinx serialization skips. serialize writes that wrapper in the caller's byte order, and
 * the companion decodes one record or a packed array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveRunningDistance(val distance: Long) : StructureType {
    // Wire representation of the distance; not part of the serialized form
    @Transient
    private val _distance: UInt32 = UInt32(distance)

    /**
     * Writes only the wrapped distance, so the output has no header or length prefix.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_distance)
        return stream.bytes
    }

    companion object {
        /**
         * Reads one UInt32 from the start of bytes and unwraps it. If byteOrder is omitted it is
         * little-endian, which must match the order the bytes were written in.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveRunningDistance {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val distance = UInt32.deserializeFrom(stream).get()
            return LiveRunningDistance(distance)
        }
        /**
         * Reads count slices of SERIALIZED_BYTE_COUNT bytes from one stream and decodes each
         * separately, so count 3 covers bytes 0 to 11.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LiveRunningDistance> {
            val returnList = mutableListOf<LiveRunningDistance>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0..<count) {
                returnList.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return returnList.toTypedArray()
        }

        const val SERIALIZED_BYTE_COUNT = 4
    }
}
