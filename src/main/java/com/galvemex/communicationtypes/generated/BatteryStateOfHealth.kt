/*
 * Holds a battery's actual capacity and full charge cycle count, and converts them to and from
 * bytes in a chosen byte order. Each value is wrapped in a UInt16 or UInt32 that serialize writes
 * to a stream in field order, and deserializeFrom reads them back in that same order.
 * deserializeArrayFrom splits a buffer into fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Battery state of health. */
@Serializable
public data class BatteryStateOfHealth(
    /** Actual battery capacity. */
    public val actualCapacity: Int,
    /** Number of full charge cycles. */
    public val fullChargeCycles: Long
) : StructureType {
    /**
     * Marked transient so kotlinx serialization skips the wrappers and handles only the plain
     * values.
     */
    @Transient
    private val _actualCapacity = UInt16(actualCapacity)
    @Transient
    private val _fullChargeCycles = UInt32(fullChargeCycles)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_actualCapacity)
        stream.serialize(_fullChargeCycles)
        return stream.bytes
    }

    public companion object {
        /**
         * Byte size of one record, which deserializeArrayFrom uses to slice entries.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 6

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
            ByteOrder.LITTLE_ENDIAN): BatteryStateOfHealth {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Capacity is read before cycles to match the order serialize writes them.
            val actualCapacity = UInt16.deserializeFrom(stream).get()
            val fullChargeCycles = UInt32.deserializeFrom(stream).get()
            return BatteryStateOfHealth(actualCapacity, fullChargeCycles)
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder:
            ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryStateOfHealth> {
            val list = mutableListOf<BatteryStateOfHealth>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each record is decoded separately, so with 6-byte records entry 2 starts at byte
                // 12.
                val buffer = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val entry = deserializeFrom(buffer, byteOrder)
                list.add(entry)
            }
            return list.toTypedArray()
        }
    }
}
