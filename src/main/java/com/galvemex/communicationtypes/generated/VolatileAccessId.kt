/*
 * Wraps a single 16-bit identifier as a two-byte structure. The constructor's Int is wrapped in a
 * UInt16, which serialize writes through a stream in the chosen byte order. deserializeFrom reads
 * a UInt16 back and rebuilds the object from its Int value. deserializeArrayFrom cuts a buffer
 * into two-byte slices and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class VolatileAccessId(
    public val volatileAccessId: Int
) : StructureType {

    /**
     * Built once at construction and marked Transient so kotlinx.serialization skips it. Because
     * it sits outside the primary constructor, the data class's equals and hashCode ignore it as
     * well.
     */
    @Transient
    private val _volatileAccessId: UInt16 = UInt16(volatileAccessId)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(
            byteOrder = byteOrder,
        )
        stream.serialize(this._volatileAccessId)
        return stream.getBytes()
    }

    public companion object {

        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
            ByteOrder.LITTLE_ENDIAN): VolatileAccessId {
            val deserializableStream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder,
            )

            return VolatileAccessId(
                volatileAccessId = UInt16.deserializeFrom(deserializableStream).get(),
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<VolatileAccessId> {
            val result = mutableListOf<VolatileAccessId>()
            val arrayDeserializableStream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder,
            )
            for (i in 0 until count) {
                // Each pass takes the next two bytes, so count 3 over a six-byte buffer decodes
                // bytes 0-1, 2-3 and 4-5.
                val it = arrayDeserializableStream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(
                    deserializeFrom(it, byteOrder = byteOrder),
                )
            }
            return result.toTypedArray()
        }
    }
}
