/*
 * Packs a BatteryStateV2 into a one-byte structure through Enum8 and reads it back. serialize
 * writes the cached Enum8 into a fresh stream. deserializeFrom reads an Enum8 and maps its code to
 * the enum. deserializeArrayFrom pulls count chunks of SERIALIZED_BYTE_COUNT bytes and decodes
 * each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryStateV2Box(
    val batteryStateV2: BatteryStateV2
) : StructureType {
    @Transient
    private val _batteryStateV2 : Enum8 = Enum8(batteryStateV2.value)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_batteryStateV2)
        return stream.bytes
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BatteryStateV2Box
        return batteryStateV2 == other.batteryStateV2
    }
    override fun hashCode(): Int {
        return batteryStateV2.hashCode()
    }
    companion object {
        const val SERIALIZED_BYTE_COUNT = 1
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryStateV2Box {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BatteryStateV2Box(
                batteryStateV2 = BatteryStateV2.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryStateV2Box> {
            val result = mutableListOf<BatteryStateV2Box>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass asks the shared stream for SERIALIZED_BYTE_COUNT bytes and decodes
                // them with a new stream in deserializeFrom.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
