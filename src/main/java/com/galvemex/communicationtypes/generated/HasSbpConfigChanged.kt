/*
 * Wraps one boolean flag as a structure that converts to and from raw bytes through a Bool8 wire
 * value. serialize writes the stored Bool8 into a fresh stream and returns its bytes.
 * deserializeFrom reads one Bool8 back into a new instance. deserializeArrayFrom reads fixed-size
 * slices from a shared stream and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HasSbpConfigChanged(val hasSbpConfigChanged: Boolean): StructureType {
    override fun serialize(byteOrder: ByteOrder) =
        StreamSerializableStream(byteOrder = byteOrder).also { stream ->
            stream.serialize(_hasSbpConfigChanged)
        }.bytes

    // Wire representation only; not part of the serialized form
    @Transient
    private val _hasSbpConfigChanged = Bool8(hasSbpConfigChanged)

    companion object {
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): HasSbpConfigChanged {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // get() unwraps the decoded Bool8 into the Boolean the constructor expects.
            return HasSbpConfigChanged(Bool8.deserializeFrom(stream).get())
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ) =
            mutableListOf<HasSbpConfigChanged>().also { toReturn ->
                val stream = StreamSerializableStream(bytes, byteOrder)
                repeat(count) {
                    // Each of the count elements takes one SERIALIZED_BYTE_COUNT slice from the
                    // same stream, which deserializeFrom then decodes.
                    val bytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                    toReturn.add(deserializeFrom(bytes, byteOrder))
                }
            }.toTypedArray()
    }
}
