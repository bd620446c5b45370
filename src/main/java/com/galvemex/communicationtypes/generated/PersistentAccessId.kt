/*
 * Holds a persistent access id and converts it to and from a two-byte binary form. The Int is
 * wrapped in UInt16 at construction and written through StreamSerializableStream in the caller's
 * byte order. The companion reads one value or a packed run of fixed-size entries, little-endian
 * by default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class PersistentAccessId(
    public val persistentAccessId: Int,
) : StructureType {
    /**
     * Left out of kotlinx serialization, so text forms carry only persistentAccessId, while the
     * binary path goes through this wrapper.
     */
    @Transient
    private val _persistentAccessId: UInt16 = UInt16(persistentAccessId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_persistentAccessId)
        return stream.bytes
    }

    public companion object {
        /**
         * The byte order must match the one used to serialize, and the default is little-endian.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PersistentAccessId {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return PersistentAccessId(
                UInt16.deserializeFrom(stream).get()
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<PersistentAccessId> {
            val result = mutableListOf<PersistentAccessId>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            repeat(count) {
                // Each entry is decoded from its own SERIALIZED_BYTE_COUNT-byte slice of the one
                // stream, so a count of 3 reads 6 bytes.
                result += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return result.toTypedArray()
        }

        public const val SERIALIZED_BYTE_COUNT: Int = 2
    }
}
