/*
 * Wraps one boolean flag as a one-byte structure that converts to and from raw bytes. The
 * companion decodes a single value or a run of fixed-size values, and serialize writes the Bool8
 * wrapper that is built when the object is constructed.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class BtClassicHfpAllowed(
    public val btClassicHfpAllowed: Boolean
) : StructureType {
    public companion object {
        /**
         * Used by deserializeArrayFrom as the size of each slice it cuts from the shared stream.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): BtClassicHfpAllowed {
            val deserializer = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return BtClassicHfpAllowed(
                btClassicHfpAllowed =
                    Bool8.deserializeFrom(deserializer).get()
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BtClassicHfpAllowed> {
            val value = mutableListOf<BtClassicHfpAllowed>()
            val deserializer = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // A count of zero or less returns an empty array; a count of 3 consumes three one-byte
            // slices in order.
            for (index in 0 until count) {
                value.add(
                    deserializeFrom(
                        bytes = deserializer.getBytes(BtClassicHfpAllowed.SERIALIZED_BYTE_COUNT),
                        byteOrder = byteOrder
                    )
                )
            }
            return value.toTypedArray()
        }
    }

    /**
     * Marked transient so kotlinx serialization encodes only the boolean property, not this
     * wrapper.
     */
    @Transient
    private val _btClassicHfpAllowed: Bool8 =
        Bool8(btClassicHfpAllowed)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // A new stream is made on each call, so repeated calls produce separate byte arrays.
        val serializer = StreamSerializableStream(byteOrder = byteOrder)
        serializer.serialize(_btClassicHfpAllowed)
        return serializer.bytes
    }
}
