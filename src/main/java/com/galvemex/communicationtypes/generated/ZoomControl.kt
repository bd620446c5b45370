/*
 * Represents a pair of Direction values, configured and applied, that serialize to a fixed
 * two-byte record. serialize writes each value as an Enum8 through a StreamSerializableStream in
 * that order, and deserializeFrom reads them back in the same order, so the two must stay in step.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

@kotlinx.serialization.Serializable
data class ZoomControl(val configuredDirection: Direction, val appliedDirection: Direction) : StructureType {
    /**
     * The Enum8 copies are derived from the constructor values and marked Transient, so kotlinx
     * serialization sees only the Direction fields.
     */
    @kotlinx.serialization.Transient
    private val _configuredDirection = Enum8(configuredDirection.value)

    @kotlinx.serialization.Transient
    private val _appliedDirection = Enum8(appliedDirection.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializer = StreamSerializableStream(byteOrder = byteOrder)
        serializer.serialize(_configuredDirection)
        serializer.serialize(_appliedDirection)
        return serializer.bytes
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ZoomControl {
            val deserializer = StreamSerializableStream(bytes, byteOrder)
            val item = ZoomControl(
                Direction.createFromValue(Enum8.deserializeFrom(deserializer).get()),
                Direction.createFromValue(Enum8.deserializeFrom(deserializer).get()),
            )

            return item
        }

        /**
         * Deserializes some amount of ZoomControls from the given array of bytes.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ZoomControl> {
            val deserializedObjects = mutableListOf<ZoomControl>()
            val deserializer = StreamSerializableStream(bytes, byteOrder)

            // Each item takes the next SERIALIZED_BYTE_COUNT bytes from the stream. For a count of
            // 3, bytes 0–5 are read as three 2-byte records, each parsed with its own stream.
            repeat(count) {
                deserializedObjects += deserializeFrom(deserializer.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }

            return deserializedObjects.toTypedArray()
        }
    }
}
