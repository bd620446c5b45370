/*
 * Holds a usage time in seconds and converts it to and from its 4-byte wire form. The value is
 * wrapped in a UInt32 at construction, and serialize writes that wrapper into a
 * StreamSerializableStream in the requested byte order. deserializeFrom reads one UInt32 back.
 * deserializeArrayFrom cuts a buffer into consecutive 4-byte chunks and decodes each one. Decoding
 * defaults to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * QL::Usage Logging::Usage Time */
@Serializable
data class UsageLoggingUsageTime(
    /**
     * seconds of usage time
     */
    val secondsOfUsage: Long,
) : StructureType {
    /**
     * Kept out of kotlinx serialization, so only secondsOfUsage is encoded; the wrapper is rebuilt
     * from it whenever an instance is constructed.
     */
    @Transient
    private val _secondsOfUsage = UInt32(secondsOfUsage)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
    
        stream.serialize(_secondsOfUsage)
    
        return stream.bytes
    }
    
    
    companion object {
        /**
         * Matches the single UInt32 field, and is the chunk size deserializeArrayFrom takes per
         * element.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 4
        
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingUsageTime {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            
            val secondsOfUsageValue: Long
            secondsOfUsageValue = UInt32.deserializeFrom(stream).get()
    
            return UsageLoggingUsageTime(
                secondsOfUsage = secondsOfUsageValue,
            )
        }
        
        /**
         * With count 3, bytes 0–3, 4–7 and 8–11 become three items, so the buffer needs at least
         * count × 4 bytes.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingUsageTime> {
            val items = mutableListOf<UsageLoggingUsageTime>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // A count of zero skips the loop and returns an empty array.
            for (i in 0 until count) {
                // Each chunk gets its own stream in deserializeFrom, decoded with the same byte
                // order as the outer call.
                items.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return items.toTypedArray()
        }
    }
    
}
