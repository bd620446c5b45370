/*
 * Converts a single battery-normal flag to and from its wire form. serialize writes the private
 * Bool8 through a StreamSerializableStream in the requested byte order. deserializeFrom reads one
 * Bool8 from the start of a byte array and rebuilds the data class. deserializeArrayFrom splits a
 * buffer into fixed-width slices and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryStateEstimate(
    /** Flag indicating if the battery state is considered normal. */
    val isBatteryStateNormal: Boolean,
) : StructureType {
    /** Wire representation of [isBatteryStateNormal], written by [serialize]. */
    @Suppress("PrivatePropertyName")
    @Transient
    private val _isBatteryStateNormal: Bool8 = Bool8(isBatteryStateNormal)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_isBatteryStateNormal)
        return stream.bytes
    }

    companion object {
        /**
         * deserializeArrayFrom takes a slice of exactly this width for each element, so this value
         * must match what serialize writes or every element after the first is misaligned.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Deserialize a value from the provided byte array.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryStateEstimate {
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            val isBatteryStateNormal = Bool8.deserializeFrom(stream).get()
            return BatteryStateEstimate(isBatteryStateNormal)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryStateEstimate> {
            val result: MutableList<BatteryStateEstimate> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            // A count of 0 returns an empty array; otherwise one element is decoded per iteration
            // from a SERIALIZED_BYTE_COUNT-byte slice.
            for (i in 0 until count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
