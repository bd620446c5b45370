/*
 * Converts a fixed 24-byte receive-statistics record to and from bytes in a chosen byte order.
 * Unsigned wire fields are held in wider signed Kotlin types (Long for 32-bit, Short for 8-bit,
 * Int for 16-bit) and are wrapped in private width-specific values when the object is built.
 * serialize writes those wrappers in declaration order, and deserializeFrom reads them back in the
 * same order, so the two must change together. deserializeArrayFrom cuts a buffer into consecutive
 * 24-byte slices and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import java.util.Arrays
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

//
// This file is auto-generated; any changes made to it will be overwritten.
//
@Serializable
data class DmRxStatistics(val rxPktSuccess: Long,
                          val rxPktLost: Long,
                          val audioFramesSuccess: Long,
                          val audioFramesLost: Long,
                          val channelMap: Array<Short>,
                          val deviceHandle: Short,
                          val reserved: Int) : StructureType {
    /**
     * Writes 4×4 + 5×1 + 1 + 2 = 24 bytes. This write order is the wire layout, so reordering it
     * without matching deserializeFrom breaks round trips.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializer = StreamSerializableStream(byteOrder = byteOrder)
        serializer.serialize(_rxPktSuccess)
        serializer.serialize(_rxPktLost)
        serializer.serialize(_audioFramesSuccess)
        serializer.serialize(_audioFramesLost)
        // Passes the fixed count CHANNEL_MAP_COUNT rather than the size of the array that was
        // supplied.
        serializer.serializeArray(_channelMap, DmRxStatistics.CHANNEL_MAP_COUNT)
        serializer.serialize(_deviceHandle)
        serializer.serialize(_reserved)
        return serializer.bytes
    }

    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DmRxStatistics

        if (rxPktSuccess != other.rxPktSuccess) return false
        if (rxPktLost != other.rxPktLost) return false
        if (audioFramesSuccess != other.audioFramesSuccess) return false
        if (audioFramesLost != other.audioFramesLost) return false
        // Compares channelMap element by element; the generated data-class equality would compare
        // array references instead.
        if (!Arrays.equals(channelMap, other.channelMap)) return false
        if (deviceHandle != other.deviceHandle) return false
        if (reserved != other.reserved) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals checks with a multiplier of 31, using Arrays.hashCode
        // for the array, so equal objects get equal hashes.
        var result = rxPktSuccess.hashCode()
        result = 31 * result + rxPktLost.hashCode()
        result = 31 * result + audioFramesSuccess.hashCode()
        result = 31 * result + audioFramesLost.hashCode()
        result = 31 * result + Arrays.hashCode(channelMap)
        result = 31 * result + deviceHandle.hashCode()
        result = 31 * result + reserved.hashCode()
        return result
    }

    companion object {
        const val CHANNEL_MAP_COUNT: Int = 5
        /**
         * 24 = four 4-byte counters + five channel bytes + one handle byte + two reserved bytes;
         * this must track the layout written by serialize.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 24

        /**
         * Defaults to little endian, while serialize has no default, so a round trip must pass the
         * same order to both.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DmRxStatistics {
            val deserializer = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val rxPktSuccess: Long = UInt32.deserializeFrom(deserializer).get()
            val rxPktLost: Long = UInt32.deserializeFrom(deserializer).get()
            val audioFramesSuccess: Long = UInt32.deserializeFrom(deserializer).get()
            val audioFramesLost: Long = UInt32.deserializeFrom(deserializer).get()
            // Reads exactly CHANNEL_MAP_COUNT one-byte values, starting at offset 16 after the
            // four counters.
            val channelMap: Array<Short> = UInt8.deserializeArrayFrom(deserializer, DmRxStatistics.CHANNEL_MAP_COUNT).get()
            val deviceHandle: Short = UInt8.deserializeFrom(deserializer).get()
            val reserved: Int = UInt16.deserializeFrom(deserializer).get()
            return DmRxStatistics(rxPktSuccess, rxPktLost, audioFramesSuccess, audioFramesLost, channelMap, deviceHandle, reserved)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DmRxStatistics> {
            val result = mutableListOf<DmRxStatistics>()
            val memoryBlock = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next 24 bytes, so structure i starts at offset 24*i; for
                // example, count 3 consumes bytes 0–71.
                val structBytes = memoryBlock.getBytes(DmRxStatistics.SERIALIZED_BYTE_COUNT)
                val deserializedStruct = DmRxStatistics.deserializeFrom(structBytes, byteOrder)
                result.add(deserializedStruct)
            }
            return result.toTypedArray()
        }
    }

    @Transient private val _rxPktSuccess = UInt32(rxPktSuccess)
    @Transient private val _rxPktLost = UInt32(rxPktLost)
    @Transient private val _audioFramesSuccess = UInt32(audioFramesSuccess)
    @Transient private val _audioFramesLost = UInt32(audioFramesLost)
    /**
     * Copies channelMap into a new array, so later writes to the original array's elements change
     * equals and hashCode but not serialize output.
     */
    @Transient private val _channelMap = channelMap.map { UInt8(it) }.toTypedArray()
    @Transient private val _deviceHandle = UInt8(deviceHandle)
    @Transient private val _reserved = UInt16(reserved)
}
