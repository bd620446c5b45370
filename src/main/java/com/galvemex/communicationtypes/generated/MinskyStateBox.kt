/*
 * Wraps a MinskyState enum in a one-byte structure. The enum's value is held as an Enum8 and
 * written through a StreamSerializableStream in the caller's byte order. The companion functions
 * read the value back into a new box. deserializeArrayFrom splits its input into one-byte slices
 * and decodes each slice with deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Generated class for boxing StructureType MinskyState
 */
@Serializable
data class MinskyStateBox(
    val minskyState: MinskyState
) : StructureType {
    @Transient
    private val _minskyState = Enum8(minskyState.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializer = StreamSerializableStream(byteOrder = byteOrder)
        serializer.serialize(_minskyState)
        return serializer.getBytes()
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): MinskyStateBox {
            val deserializer = StreamSerializableStream(bytes, byteOrder)
            val minskyState = MinskyState.createFromValue(Enum8.deserializeFrom(deserializer).get())
            return MinskyStateBox(
                minskyState = minskyState
            )
        }

        /**
         * A count of 0 returns an empty array, and a count of 3 decodes three consecutive
         * single-byte slices in order.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MinskyStateBox> {
            val result = mutableListOf<MinskyStateBox>()
            val deserializer = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each element takes one byte from the shared stream, which matches
                // SERIALIZED_BYTE_COUNT.
                result.add(deserializeFrom(deserializer.getBytes(1), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
