/*
 * Wraps an integer boot count as a fixed two-byte structure, encoding it through a cached UInt16
 * field and decoding single values or runs of them. serialize writes that field into a stream in
 * the requested byte order, while deserializeArrayFrom takes SERIALIZED_BYTE_COUNT bytes per
 * element from one shared stream and hands each slice to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Boot count of a usage logging trial.
 */
@Serializable
data class UsageLoggingTrialBootCount(val bootCount: Int) : StructureType {
    /**
     * Transient keeps this derived UInt16 out of kotlinx serialization, so only bootCount is
     * written there.
     */
    @Transient
    private val _bootCount = UInt16(bootCount)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serialized = StreamSerializableStream(byteOrder = byteOrder)
        serialized.serialize(_bootCount)
        return serialized.getBytes()
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingTrialBootCount {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val bootCount = UInt16.deserializeFrom(stream).get()
            return UsageLoggingTrialBootCount(bootCount)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingTrialBootCount> {
            val array: MutableList<UsageLoggingTrialBootCount> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The range 1..count is empty when count is zero or negative, which gives an empty
            // array.
            for(i in 1..count) {
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }
    }
}
