/*
 * Holds one allocation entry made of two foreign keys. serialize writes the raw UInt8 of each key
 * in a fixed order: situation first, then scenario context. deserializeFrom reads them back in
 * that same order. deserializeArrayFrom decodes a run of these two-byte entries one after another.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Slot allocation entry for usage logging
 */
@Serializable
public data class UsageLoggingSlotAllocation constructor(
    public val situationForeignKey: ForeignKey,
    public val scenarioContextForeignKey: ForeignKey
) : StructureType {
    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue
    
    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue

    /**
     * The write order here must match the read order in deserializeFrom, or the two keys swap on a
     * round trip.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val outputStream = StreamSerializableStream(byteOrder = byteOrder)
        outputStream.serialize(_situationForeignKey)
        outputStream.serialize(_scenarioContextForeignKey)
        return outputStream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UsageLoggingSlotAllocation

        if (situationForeignKey != other.situationForeignKey) return false
        if (scenarioContextForeignKey != other.scenarioContextForeignKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = situationForeignKey.hashCode()
        result = 31 * result + scenarioContextForeignKey.hashCode()
        return result
    }

    public companion object {
        /**
         * There are two UInt8 fields at one byte each, so each entry takes 2 bytes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        /**
         * Reads the first byte as the situation key and the second as the scenario context key.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingSlotAllocation {
            val inputStream = StreamSerializableStream(bytes, byteOrder)

            val situationForeignKey = ForeignKey(UInt8.deserializeFrom(inputStream))
            val scenarioContextForeignKey = ForeignKey(UInt8.deserializeFrom(inputStream))
            
            return UsageLoggingSlotAllocation(
                situationForeignKey = situationForeignKey,
                scenarioContextForeignKey = scenarioContextForeignKey
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingSlotAllocation> {
            // Entries are collected in stream order and returned as an array.
            val allocations = mutableListOf<UsageLoggingSlotAllocation>()
            val inputStream = StreamSerializableStream(bytes, byteOrder)
            // With count 3, this loop takes three successive two-byte chunks. A count of 0 returns
            // an empty array.
            for (i in 0 until count) {
                // Each chunk is decoded on its own through deserializeFrom with the same byte
                // order.
                val elementBytes = inputStream.getBytes(UsageLoggingSlotAllocation.SERIALIZED_BYTE_COUNT)
                allocations.add(UsageLoggingSlotAllocation.deserializeFrom(elementBytes, byteOrder))
            }
            return allocations.toTypedArray()
        }
    }
}
