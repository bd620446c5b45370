/*
 * Holds a usage-logging baseline record and converts it to and from a fixed 11-byte binary layout.
 * deserializeFrom reads the start-time bytes, then a 32-bit seconds count, then a 16-bit boot
 * count. serialize writes the same fields in the same order, so the two must change together.
 * deserializeArrayFrom cuts the input into consecutive 11-byte slices and decodes each one on its
 * own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.TimeStampGuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsageLoggingBaseline(val startTime: TimeStampGuid, val secondsOfUsage: Long, val bootCount: Int) :
    StructureType {
    companion object {
        /**
         * Number of single-byte elements in the start time, which fill the first 5 of the 11
         * serialized bytes.
         */
        const val START_TIME_COUNT = 5
        // start time bytes + 32-bit seconds of usage + 16-bit boot count
        const val SERIALIZED_BYTE_COUNT = 11
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                UsageLoggingBaseline {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Arguments are evaluated left to right, so the stream is read as start time (5
            // bytes), then seconds (4 bytes), then boot count (2 bytes).
            return UsageLoggingBaseline(TimeStampGuid(UInt8.deserializeArrayFrom(stream, START_TIME_COUNT)),
                                        UInt32.deserializeFrom(stream).get(),
                                        UInt16.deserializeFrom(stream).get())
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN)
                : Array<UsageLoggingBaseline> {
            val array: MutableList<UsageLoggingBaseline> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each slice is SERIALIZED_BYTE_COUNT bytes long, so a count of 3 reads bytes 0 to
                // 32, and a count of 0 returns an empty array.
                array += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return array.toTypedArray()
        }
    }

    @Transient
    private val _startTime: Array<UInt8> = startTime.rawValue

    @Transient
    private val _secondsOfUsage: UInt32 = UInt32(secondsOfUsage)

    @Transient
    private val _bootCount: UInt16 = UInt16(bootCount)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_startTime, START_TIME_COUNT)
        stream.serialize(_secondsOfUsage)
        stream.serialize(_bootCount)
        return stream.bytes
    }
}
