/*
 * Wraps one SteeringOverride as a one-byte structure. Serializing writes the value through an
 * Enum8 built at construction. Deserializing reads an Enum8 back from the bytes and rebuilds the
 * SteeringOverride from its value. Array decoding cuts the input into fixed-size chunks and
 * decodes each one on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

@kotlinx.serialization.Serializable
data class SteeringOverrideBox(
    val steeringOverride: SteeringOverride
) : StructureType {

    companion object {
        /**
         * deserializeArrayFrom takes this many bytes per element, so a count of 3 reads bytes 0, 1
         * and 2.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SteeringOverrideBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
    		val steeringOverrideDeserializer = Enum8.deserializeFrom(stream)
            return SteeringOverrideBox(
    			steeringOverride = SteeringOverride.createFromValue(steeringOverrideDeserializer.get())
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SteeringOverrideBox> {
            val list = mutableListOf<SteeringOverrideBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of 0 returns an empty array without reading.
            for (i in 0 until count) {
            	// Each chunk gets a fresh stream, so each element is decoded independently of the
            	// bytes around it.
            	list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

    }

    // Sub Types
    @kotlinx.serialization.Transient
    private val _steeringOverride: Enum8 = Enum8(steeringOverride.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_steeringOverride)
        return stream.bytes
    }

    /**
     * Only steeringOverride is compared; the transient Enum8 copy is derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SteeringOverrideBox

        if (steeringOverride != other.steeringOverride) return false

        return true
    }

    override fun hashCode(): Int {
        return steeringOverride.hashCode()
    }

}
