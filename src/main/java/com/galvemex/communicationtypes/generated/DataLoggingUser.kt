/*
 * Converts a user data-logging record to and from a fixed 11-byte layout: 5 raw bytes of the reset
 * time stamp, an unsigned 32-bit seconds counter, then an unsigned 16-bit boot count, in the
 * caller's byte order (little-endian by default). Decoding reads these fields in that order from a
 * stream. Encoding writes the cached wire values in the same order, so both paths must change
 * together.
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
data class DataLoggingUser(
    /**
     * Time stamp of the last data logging reset.
     */
    val lastLoggingResetTime: TimeStampGuid,
    val secondsOfOperationSinceLastLoggingReset: Long,
    val bootCountSinceLastLoggingReset: Int,
) : StructureType {
    companion object {
        public const val LAST_LOGGING_RESET_TIME_COUNT = 5
        /**
         * Equals 5 + 4 + 2 bytes; if a field width changes without this, array decoding slices
         * records at the wrong offsets.
         */
        public const val SERIALIZED_BYTE_COUNT = 11

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingUser {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val lastLoggingResetTime = TimeStampGuid(rawValue = UInt8.deserializeArrayFrom(stream, LAST_LOGGING_RESET_TIME_COUNT))
            // Reading into a Long and Int keeps the full unsigned ranges, up to 4294967295 and
            // 65535.
            val secondsOfOperationSinceLastLoggingReset = UInt32.deserializeFrom(stream).get()
            val bootCountSinceLastLoggingReset = UInt16.deserializeFrom(stream).get()
            return DataLoggingUser(lastLoggingResetTime, secondsOfOperationSinceLastLoggingReset, bootCountSinceLastLoggingReset)
        }

        /**
         * Records lie back to back in one shared stream; each pass takes the next 11 bytes, so
         * record 2 starts at offset 22, and a count of 0 gives an empty array.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingUser> {
            val serializableArray = mutableListOf<DataLoggingUser>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                val bytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                serializableArray.add(deserializeFrom(bytes, byteOrder))
            }
            return serializableArray.toTypedArray()
        }
    }

    // Wire representations used by serialize(); not part of the serial form
    @Transient
    private val _lastLoggingResetTime = lastLoggingResetTime.rawValue
    @Transient
    private val _secondsOfOperationSinceLastLoggingReset = UInt32(secondsOfOperationSinceLastLoggingReset)
    @Transient
    private val _bootCountSinceLastLoggingReset = UInt16(bootCountSinceLastLoggingReset)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Field order here must mirror deserializeFrom.
        stream.serializeArray(_lastLoggingResetTime, LAST_LOGGING_RESET_TIME_COUNT)
        stream.serialize(_secondsOfOperationSinceLastLoggingReset)
        stream.serialize(_bootCountSinceLastLoggingReset)
        return stream.bytes
    }
}
