/*
 * Holds a time in seconds and converts it to and from a four-byte field in a chosen byte order.
 * Writing goes through a UInt32 built once and passed to a StreamSerializableStream, and the
 * companion reads either one value or a run of back-to-back values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * C Type alias for the time
 */
@Serializable
data class TimeInSeconds(val timeInSeconds: Long) : StructureType {
    /**
     * Kept out of kotlinx serialization and built once at construction, so serialize reuses it.
     */
    @Transient
    private val _timeInSeconds = UInt32(this.timeInSeconds)
    override fun serialize(byteOrder: ByteOrder): Array<kotlin.Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(this._timeInSeconds)
        return stream.bytes
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 4
        /**
         * Defaults to little-endian and reads from the start of bytes.
         */
        fun deserializeFrom(bytes: Array<kotlin.Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TimeInSeconds {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val timeInSeconds = UInt32.deserializeFrom(stream).get()
            return TimeInSeconds(timeInSeconds)
        }

        /**
         * A count of 0 returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<kotlin.Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TimeInSeconds> {
            val list = ArrayList<TimeInSeconds>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next 4 bytes, so a count of 3 reads bytes 0 to 11 and value
                // i starts at byte 4*i.
                val bytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                list += TimeInSeconds.deserializeFrom(bytes, byteOrder)
            }
            return list.toTypedArray()
        }
    }
}
