/*
 * Holds five unsigned 32-bit operation-time counters as Longs and converts them to and from a
 * fixed 20-byte block. Values are wrapped as UInt32 at construction, and serialize writes them in
 * order. deserializeFrom reads them back. deserializeArrayFrom cuts a buffer into consecutive
 * 20-byte slices and decodes each slice.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.get

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingProgressiveLevel(
    public val totalSecondsOfOperation: Array<Long>
) : StructureType {

    /**
     * Built once from the constructor array. It is marked Transient so kotlinx serialization emits
     * only the Long array and not this wrapped copy.
     */
    @Transient
    private val _totalSecondsOfOperation: Array<UInt32> = totalSecondsOfOperation.map { UInt32(it) }.toTypedArray()

    /**
     * The caller picks the byte order, but decoding defaults to little-endian. Bytes written in
     * any other order must be read back with that same order passed explicitly.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_totalSecondsOfOperation, TOTAL_SECONDS_OF_OPERATION_COUNT)

        return stream.bytes
    }

    /**
     * A data class compares Array fields by reference, so this override compares them element by
     * element instead; hashCode uses the matching content hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UsageLoggingProgressiveLevel

        if (!totalSecondsOfOperation.contentEquals(other.totalSecondsOfOperation)) return false

        return true
    }

    override fun hashCode(): Int {
        return totalSecondsOfOperation.contentHashCode()
    }

    public companion object {

        /**
         * Five UInt32 values at four bytes each: 5 × 4 = 20.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 20

        public const val TOTAL_SECONDS_OF_OPERATION_COUNT: Int = 5

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): UsageLoggingProgressiveLevel {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            val _CS_totalSecondsOfOperation = UInt32.deserializeArrayFrom(stream, TOTAL_SECONDS_OF_OPERATION_COUNT)
            return UsageLoggingProgressiveLevel(
                totalSecondsOfOperation = _CS_totalSecondsOfOperation.get()
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingProgressiveLevel> {
            val list = mutableListOf<UsageLoggingProgressiveLevel>()

            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            // Each pass takes the next 20 bytes from the stream and decodes them on their own, so
            // count 3 consumes 60 bytes.
            repeat(count) {
                val _bytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val element = deserializeFrom(_bytes, byteOrder)
                list.add(element)
            }
            return list.toTypedArray()
        }
    }
}
