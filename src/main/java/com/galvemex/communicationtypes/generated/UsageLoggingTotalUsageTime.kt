/*
 * Wraps a seconds-of-usage count as a structure with a fixed 4-byte binary form, built with UInt32
 * and StreamSerializableStream; serialize writes it, and the companion rebuilds one value or a run
 * of them.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingTotalUsageTime(
    public val totalSecondsOfUsage: Long
) : StructureType {
    /**
     * Kept out of kotlinx serialization, so only totalSecondsOfUsage appears there; the UInt32 is
     * built once at construction and used for byte output.
     */
    @Transient
    private val _totalSecondsOfUsage = UInt32(totalSecondsOfUsage)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_totalSecondsOfUsage)
        return stream.getBytes()
    }

    public companion object {
        /**
         * Width of one entry; deserializeArrayFrom steps through its input in chunks of this size.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingTotalUsageTime {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return UsageLoggingTotalUsageTime(totalSecondsOfUsage = UInt32.deserializeFrom(stream).get())
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingTotalUsageTime> {
            val result = arrayListOf<UsageLoggingTotalUsageTime>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT-byte chunk, so count 3 reads 12
                // bytes and yields three entries in input order.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return result.toTypedArray()
        }

    }
}
