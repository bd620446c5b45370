/*
 * Holds a battery's remaining usage time and a quality rating, and converts them to and from
 * bytes. The constructor wraps the fields in UInt32 and Enum8 values, and serialize writes them in
 * field order. The companion reads them back in the same order: time first, then quality. Arrays
 * are read as consecutive fixed-size five-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Information about the remaining usage time of the battery left in the current state.
 */
@Serializable
data class BatteryRemainingUsageTime(
    val remainingUsageTime: Long,
    val quality: BatteryRemainingUsageTimeQuality
) : StructureType {
    /**
     * Marked transient so the kotlinx serializer skips it; only the custom byte serializer uses
     * it.
     */
    @Transient
    private val _remainingUsageTime: UInt32 = UInt32(remainingUsageTime)

    @Transient
    private val _quality: Enum8 = Enum8(quality.value)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return buildSerializableStream(byteOrder = byteOrder) {
            serialize(_remainingUsageTime)
            serialize(_quality)
        }
    }

    companion object {
        // 4 bytes for the UInt32 usage time plus 1 byte for the Enum8 quality
        const val SERIALIZED_BYTE_COUNT: Int = 5
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryRemainingUsageTime {
            readBaseStreamSerializableStreamFromBytes(bytes, byteOrder) {
                val remainingUsageTime = UInt32.deserializeFrom(this)
                // The raw Enum8 value is mapped back to a quality enum constant.
                val quality = BatteryRemainingUsageTimeQuality.createFromValue(Enum8.deserializeFrom(this).get())
                return BatteryRemainingUsageTime(remainingUsageTime.get(), quality)
            }
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryRemainingUsageTime> {
            readBaseStreamSerializableStreamFromBytes(bytes, byteOrder) {
                val list = ArrayList<BatteryRemainingUsageTime>()
                for (i in 0 until count) {
                    // Each record reads SERIALIZED_BYTE_COUNT bytes from the stream, so a count of
                    // 3 takes 15 bytes; the input must hold at least count records.
                    list.add(deserializeFrom(getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                }
                return list.toTypedArray()
            }
        }
    }
}
