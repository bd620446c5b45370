/*
 * Holds an automatic acclimatization hours-of-operation count and converts it to and from a
 * two-byte UInt16 encoding. serialize writes the transient UInt16 copy into a stream in the
 * requested byte order. The companion decodes either one value or a run of fixed-size records,
 * cutting the input into two-byte slices.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DataLoggingAcclimatization(
    public val automaticAcclimatizationHoursOfOperation: Int
) : StructureType {
    /**
     * Built once from the Int at construction and kept out of serialization; equals and hashCode
     * use only the Int.
     */
    @Transient
    private val _automaticAcclimatizationHoursOfOperation: UInt16 =
        UInt16(this.automaticAcclimatizationHoursOfOperation)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(
            byteOrder = byteOrder
        )
        with(stream) { _automaticAcclimatizationHoursOfOperation.serialize(this) }
        return stream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DataLoggingAcclimatization
        return automaticAcclimatizationHoursOfOperation == other.automaticAcclimatizationHoursOfOperation
    }

    override fun hashCode(): Int {
        return automaticAcclimatizationHoursOfOperation.hashCode()
    }

    public companion object {
        /**
         * Two bytes of one UInt16; deserializeArrayFrom uses it as the slice size for each
         * element.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DataLoggingAcclimatization {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Only the first UInt16 in bytes is read; any bytes after it are ignored here.
            return DataLoggingAcclimatization(UInt16.deserializeFrom(stream).get())
        }
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DataLoggingAcclimatization> {
            val result = mutableListOf<DataLoggingAcclimatization>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each element takes the next two bytes, so a count of 3 uses bytes 0 through 5
                // and decodes every slice in the same byte order.
                val elementBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val deserialized = deserializeFrom(elementBytes, byteOrder)
                result.add(deserialized)
            }
            return result.toTypedArray()
        }
    }
}
