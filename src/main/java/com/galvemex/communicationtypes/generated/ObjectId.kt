/*
 * Wraps an integer object id that is turned into bytes through a UInt16 field and read back from
 * them. serialize writes that field to a fresh stream in the requested byte order and returns the
 * stream's bytes, while deserializeFrom reads a UInt16 and rebuilds the id from it. The field is
 * @Transient, so kotlinx.serialization sees only objectId.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ObjectId(public val objectId: Int) : StructureType {
    @Transient
    private val _objectId: UInt16 = UInt16(objectId)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_objectId)
        return stream.bytes
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        /**
         * The byte order defaults to little-endian when the caller gives none.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                ObjectId {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            val _objectId: UInt16 = UInt16.deserializeFrom(stream)
            // The constructor derives _objectId again from the decoded Int.
            return ObjectId(_objectId.get())
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ObjectId> {
            val list: MutableList<ObjectId> = mutableListOf<ObjectId>()
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes SERIALIZED_BYTE_COUNT bytes from the shared stream and decodes
                // them on their own, so a count of 3 asks for 6 bytes in all.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
