package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryId (
    val batteryId: Int
) : StructureType {
    // Wire representation, rebuilt from batteryId and not part of the serialized form
    @Transient
    private val _batteryId = UInt16(batteryId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_batteryId)
        return stream.getBytes()
    }

    companion object {
        /** The size of this structure in bytes when serialized */
        const val SERIALIZED_BYTE_COUNT = 2

        /** Creates an instance of this type from raw serialized bytes sequence */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryId {
            // Reading defaults to little-endian; pass the same order used with serialize, or the
            // value comes back byte-swapped.
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Example: little-endian bytes 0x34, 0x12 yield batteryId 0x1234, which is 4660.
            val batteryId = UInt16.deserializeFrom(stream).get()
            return BatteryId(
                batteryId = batteryId
            )

        }

        /** Deserializes an array of this structure type from a raw serialized array of bytes */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BatteryId> {
            val items = mutableListOf<BatteryId>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero gives an empty range and an empty array.
            for (i in 0..count - 1) {
                // Each item is handed exactly 2 bytes, matching SERIALIZED_BYTE_COUNT.
                val item = BatteryId.deserializeFrom(stream.getBytes(2), byteOrder)
                items.add(item)
            }
            return items.toTypedArray()
        }
    }

}
