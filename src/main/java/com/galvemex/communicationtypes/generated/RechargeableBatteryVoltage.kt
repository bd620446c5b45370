/*
 * Holds one battery voltage reading and converts it to and from a two-byte unsigned 16-bit field
 * in a chosen byte order. The constructor wraps the Int in a UInt16 that serialize writes through
 * a StreamSerializableStream. The companion reverses this, reading one value, or a run of
 * fixed-size records, from a byte array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class RechargeableBatteryVoltage(val batteryVoltage: Int) : StructureType
{
    // Marked Transient so kotlinx.serialization skips this wrapper and only batteryVoltage appears
    // in the serialized form; it is built from batteryVoltage when the object is created.
    @Transient
    private val _batteryVoltage: UInt16 = UInt16(batteryVoltage)

    override fun serialize(byteOrder: ByteOrder): Array<Byte>
    {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_batteryVoltage)
        return stream.bytes
    }

    public companion object
    {
        // Byte width of one record; deserializeArrayFrom slices its input by this amount, so it
        // must match the width of the UInt16 field.
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): RechargeableBatteryVoltage
        {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val _batteryVoltage: UInt16 = UInt16.deserializeFrom(stream)
            return RechargeableBatteryVoltage(_batteryVoltage.get())
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<RechargeableBatteryVoltage>
        {
            val _array: MutableList<RechargeableBatteryVoltage> = mutableListOf()
            val stream: StreamSerializableStream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            for (i in 0 until count) {
                // Each pass takes the next two bytes from the shared stream, so count 3 reads
                // bytes 0–1, 2–3 and 4–5.
                _array.add(RechargeableBatteryVoltage.deserializeFrom(stream.getBytes(RechargeableBatteryVoltage.SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return _array.toTypedArray()
        }
    }

}
