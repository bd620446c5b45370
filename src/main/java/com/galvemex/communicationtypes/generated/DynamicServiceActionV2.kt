/*
 * Converts a pair of boolean flags to and from bytes. serialize wraps each flag in a Bool8 and
 * writes silent, then accept, into one StreamSerializableStream, and deserializeFrom reads them
 * back in that same order. deserializeArrayFrom cuts a buffer into fixed-size records and decodes
 * each one with deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DynamicServiceActionV2 (
    val silent: Boolean,
    val accept: Boolean
): StructureType {
    /**
     * The order of these writes defines the byte layout, so deserializeFrom must read the fields
     * in the same order, or silent and accept would be swapped.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_silent)
        serializableStream.serialize(_accept)
        return serializableStream.getBytes()
    }

    /**
     * Marked transient, so kotlinx serialization carries only silent and accept, while the byte
     * form uses these Bool8 wrappers.
     */
    @Transient
    private val _silent: Bool8 = Bool8(silent)
    @Transient
    private val _accept: Bool8 = Bool8(accept)

    companion object {
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DynamicServiceActionV2 {
            val deserializableStream = StreamSerializableStream(bytes, byteOrder)

            val silent = Bool8.deserializeFrom(deserializableStream).get()
            val accept = Bool8.deserializeFrom(deserializableStream).get()
            return DynamicServiceActionV2(silent, accept)
            }

        // Takes count records of SERIALIZED_BYTE_COUNT bytes each from one stream: count 3
        // consumes 6 bytes, and count 0 returns an empty array.
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DynamicServiceActionV2>{
            val values = arrayListOf<DynamicServiceActionV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                values.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return values.toTypedArray()
        }

        const val SERIALIZED_BYTE_COUNT: Int = 2
    }
}
