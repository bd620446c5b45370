/*
 * Represents a structure with no fields. Serializing writes nothing into a fresh stream, and
 * deserializing builds a new instance without reading any input. Every instance equals every other
 * of the same class. Array deserialization slices zero bytes per element, so it only produces as
 * many instances as the requested count.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable

@Serializable
public class Void : StructureType {

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(
            byteOrder = byteOrder,
        )
        return stream.getBytes()
    }

    /**
     * Equality rests on the class alone because there is no state, and hashCode matches this by
     * hashing the class.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other != null && this::class == other::class
        }

    public override fun hashCode(): Int = this::class.hashCode()

    public companion object {

        public const val SERIALIZED_BYTE_COUNT: Int = 0

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
            Void {
            val deserializableStream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder,
            )

            return Void(
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<Void> {
            val result = mutableListOf<Void>()
            val arrayDeserializableStream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder,
            )
            // With count 3, three zero-byte slices are taken and three instances are returned; a
            // count of 0 or less skips the loop and gives an empty array.
            for (i in 0 until count) {
                val it = arrayDeserializableStream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(
                    deserializeFrom(it, byteOrder = byteOrder),
                )
            }
            return result.toTypedArray()
        }
    }
}
