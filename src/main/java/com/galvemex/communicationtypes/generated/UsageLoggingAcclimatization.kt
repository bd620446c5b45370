/*
 * Converts an hours-of-usage count to and from its two-byte wire form. The count is wrapped as a
 * UInt16 when the object is built, written through a StreamSerializableStream by serialize, and
 * read back by the companion's deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingAcclimatization(
    public val automaticAcclimatizationHoursOfUsage: Int,
) : StructureType {
    /**
     * Transient keeps this derived wrapper out of kotlinx serialization output, so only the public
     * field is encoded there.
     */
    @Transient
    private val uint16Hours = UInt16(automaticAcclimatizationHoursOfUsage)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val byteStream = StreamSerializableStream(byteOrder = byteOrder)
        byteStream.serialize(uint16Hours)
        return byteStream.bytes
    }

    public companion object {
        /**
         * Must match what serialize writes: the single UInt16.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingAcclimatization {
            val byteStream = StreamSerializableStream(bytes, byteOrder)
            return UsageLoggingAcclimatization(
                automaticAcclimatizationHoursOfUsage = UInt16.deserializeFrom(byteStream).get(),
            )
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingAcclimatization> {
            val array = mutableListOf<UsageLoggingAcclimatization>()
            val byteStream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each pass takes the next two bytes from the shared stream, so count 3 reads
                // bytes 0 to 5 as three records.
                array.add(deserializeFrom(byteStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }
    }
}
