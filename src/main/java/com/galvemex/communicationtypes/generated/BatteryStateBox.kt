/*
 * Converts a single BatteryState to and from its wire bytes. serialize writes the state's value as
 * one Enum8 into a stream that uses the requested byte order. deserializeFrom reads that Enum8
 * back and maps it to a BatteryState, and deserializeArrayFrom repeats this over fixed-size slices
 * of one buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalUnsignedTypes::class)
@Serializable
data class BatteryStateBox(
    val batteryState: BatteryState
) : StructureType {
    // Raw wire form of batteryState; not part of the serialized structure
    @Transient
    private val _batteryState = Enum8(batteryState.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_batteryState)
        return stream.bytes
    }

    companion object {
        /**
         * deserializeArrayFrom slices the buffer by this size, so it must match what serialize
         * writes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryStateBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val batteryState: BatteryState
            run {
                val value = Enum8.deserializeFrom(stream).get()
                // Unknown values are handled however BatteryState.createFromValue handles them.
                batteryState = BatteryState.createFromValue(value)
            }
            return BatteryStateBox(batteryState = batteryState)
        }
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryStateBox> {
            val items = mutableListOf<BatteryStateBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each box gets its own 1-byte slice, so a count of 3 reads consecutive bytes 0, 1
                // and 2, and a count of 0 returns an empty array.
                items.add(deserializeFrom(stream.getBytes(BatteryStateBox.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return items.toTypedArray()
        }
    }
}
