/*
 * Pairs one physical activity kind with a history of sixteen activity values and converts it to
 * and from bytes. Deserialization reads an Enum8 code and then sixteen SInt8 values from a stream.
 * Serialization writes the same fields in the same order from raw copies built at construction.
 * Equality and hashing compare the history by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.ActivityValue
import com.galvemex.communicationtypes.semantictypes.toActivityValueArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PhysicalActivityHistory(val physicalActivityType: PhysicalActivity, val averageValueHistory: Array<ActivityValue>) : StructureType {
    companion object {
        const val AVERAGE_VALUE_HISTORY_COUNT: Int = 16
        /**
         * Length of one record. deserializeArrayFrom slices its input in chunks of this size, so
         * it must match what serialize writes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 17
        
        /**
         * Reads fields in the same order that serialize writes them. An unknown activity code
         * throws from createFromValue.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PhysicalActivityHistory {
            val stream = StreamSerializableStream(bytes ,byteOrder)
            return PhysicalActivityHistory(
                PhysicalActivity.createFromValue(Enum8.deserializeFrom(stream).get()),
                SInt8.deserializeArrayFrom(stream, AVERAGE_VALUE_HISTORY_COUNT).toActivityValueArray())
        }
        
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PhysicalActivityHistory> {
            val results = mutableListOf<PhysicalActivityHistory>()
            val stream = StreamSerializableStream(bytes ,byteOrder)
            for (i in 0 until count) {
                // Each record is parsed from its own SERIALIZED_BYTE_COUNT-byte slice through a
                // fresh stream.
                results.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
                   
            return results.toTypedArray()
        }
    }

    /**
     * Raw encodings are computed once and marked Transient, so kotlinx.serialization only encodes
     * the two constructor properties.
     */
    @Transient
    private val _physicalActivityType = Enum8(physicalActivityType.value)
    @Transient
    private val _averageValueHistory = averageValueHistory.map { it.rawValue }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_physicalActivityType)
        stream.serializeArray(_averageValueHistory, AVERAGE_VALUE_HISTORY_COUNT)
        return stream.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PhysicalActivityHistory

        if (physicalActivityType != other.physicalActivityType) return false
        // contentEquals compares elements, so separate arrays holding the same values count as
        // equal. hashCode matches this by using contentHashCode.
        if (!averageValueHistory.contentEquals(other.averageValueHistory)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = physicalActivityType.hashCode()
        result = 31 * result + averageValueHistory.contentHashCode()
        return result
    }
}
