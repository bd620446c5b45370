/*
 * Holds five per-level operation totals in seconds and converts them to and from a fixed 20-byte
 * binary layout. deserializeFrom reads five UInt32 values in the chosen byte order, which defaults
 * to little endian, and serialize writes the wrapped values back the same way.
 * deserializeArrayFrom slices consecutive 20-byte records from one stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Data logging record of the total operation time per progressive level.
 */
@Serializable
data class DataLoggingProgressiveLevel(

    /**
     * Total time of operation for each level (unit: seconds).
     * [0]: level 1.
     * [1]: level 2.
     * [2]: level 3.
     * [3]: level 4.
     * [4]: level 5.
     *
     * @constraint Minimum array count: 5
     * @constraint Maximum array count: 5
     */
    val totalSecondsOfOperation: Array<Long>

): StructureType {

    companion object {

        /**
         * The number of bytes this structure requires when serialized with serialize()
         */
        const val SERIALIZED_BYTE_COUNT: Int = 20

        const val TOTAL_SECONDS_OF_OPERATION_COUNT: Int = 5

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DataLoggingProgressiveLevel {
            val stream = StreamSerializableStream(bytes, byteOrder)
            
            // The decoded UInt32 array is unwrapped with get() into the Long array that the
            // constructor expects.
            return DataLoggingProgressiveLevel(
                totalSecondsOfOperation = UInt32.deserializeArrayFrom(
                    stream,
                    TOTAL_SECONDS_OF_OPERATION_COUNT
                ).get()
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DataLoggingProgressiveLevel> {
            val list = mutableListOf<DataLoggingProgressiveLevel>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            
            // Each pass takes the next 20 bytes from the shared stream, so record i covers bytes
            // 20*i to 20*i+19. For count 3 that is bytes 0 through 59, and a count of 0 returns an
            // empty array.
            for (i in 0 until count) {
                list.add(
                    DataLoggingProgressiveLevel.deserializeFrom(
                        bytes = stream.getBytes(SERIALIZED_BYTE_COUNT),
                        byteOrder = byteOrder
                    )
                )
            }

            return list.toTypedArray()
        }

    }

    @Transient
    private val _totalSecondsOfOperation: Array<UInt32> = totalSecondsOfOperation
            .map(::UInt32)
            .toTypedArray()

    override fun serialize(
        byteOrder: ByteOrder
    ): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder).apply {
            serializeArray(_totalSecondsOfOperation, TOTAL_SECONDS_OF_OPERATION_COUNT)
        }
        
        return stream.getBytes()
    }

    /**
     * The data class default would compare the arrays by reference, so this compares them element
     * by element. hashCode hashes the same contents so that it matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DataLoggingProgressiveLevel

        if (!totalSecondsOfOperation.contentEquals(other.totalSecondsOfOperation)) return false

        return true
    }

    override fun hashCode(): Int {
        return totalSecondsOfOperation.contentHashCode()
    }

}
