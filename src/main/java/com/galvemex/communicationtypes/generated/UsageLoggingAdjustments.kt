/*
 * Wraps one data-logging adjustment count as a fixed three-byte structure. serialize writes the
 * wrapped raw value into a byte stream in the requested byte order, and the companion rebuilds
 * instances by reading a UInt24 back out. deserializeArrayFrom cuts a buffer into consecutive
 * three-byte slices and decodes each one on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.semantictypes.DataLoggingAdjustment
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingAdjustments(val numberOfUserAdjustments: DataLoggingAdjustment) : StructureType {
    /**
     * The raw value is taken once at construction and left out of kotlinx serialization, so only
     * numberOfUserAdjustments appears in the serialized form.
     */
    @Transient
    private val _numberOfUserAdjustments = numberOfUserAdjustments.rawValue
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_numberOfUserAdjustments)
        return stream.getBytes()
    }

    public companion object {
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingAdjustments {
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            return UsageLoggingAdjustments(numberOfUserAdjustments = DataLoggingAdjustment (UInt24.deserializeFrom(stream)))
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingAdjustments> {
            val result: MutableList<UsageLoggingAdjustments> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)
            (0 until count).forEach {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
                // count 2 decodes bytes 0–2 and then 3–5, and count 0 returns an empty array.
                result += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return result.toTypedArray()
        }

        public const val SERIALIZED_BYTE_COUNT: Int = 3
    }
}
