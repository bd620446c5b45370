package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Data logging structure holding the total operating time of the device.
 */
@Serializable
public data class DataLoggingDevice(
    /**
     * Contains the total number of seconds of operation.
     */
    public val totalSecondsOfOperation: Long
) : StructureType {
    @Transient
    private val _totalSecondsOfOperation: UInt32 = UInt32(totalSecondsOfOperation)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_totalSecondsOfOperation)
        return stream.getBytes()
    }

    public companion object {
        /**
         * The number of bytes that are serialized.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        /**
         * Converts the byte data back into the original object.
         *
         * @param bytes The bytes to deserialize the object from.
         * @param byteOrder The byte order of the bytes.
         *
         * @return Deserialized object
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingDevice {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads one 32-bit value. It is returned as Long, so unsigned values up to 4294967295
            // fit without going negative.
            val totalSecondsOfOperation = UInt32.deserializeFrom(stream).get()
            return DataLoggingDevice(totalSecondsOfOperation = totalSecondsOfOperation)
        }

        /**
         * Converts the byte data back into the original object.
         *
         * @param bytes The bytes to deserialize the object from.
         * @param count The number of objects that are serialized in the byte array.
         * @param byteOrder The byte order of the bytes.
         *
         * @return Array of deserialized objects
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingDevice> {
            val array = mutableListOf<DataLoggingDevice>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (index in 0 until count) {
                // Each element takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream.
                // For example, count 3 reads bytes 0–11, and count 0 returns an empty array.
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return array.toTypedArray()
        }
    }
}
