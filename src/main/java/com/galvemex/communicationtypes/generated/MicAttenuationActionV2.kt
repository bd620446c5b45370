package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The mic attenuation action to be performed by definition
 *
 * These values are de/serialized little endian by default.
 *
 * MicAttenuationActionV2 - silent : Bool8
 * MicAttenuationActionV2 - attenuation : Enum8
 */
@Serializable
data class MicAttenuationActionV2(
        val silent: Boolean,
        val attenuation: BinaryControl
) : StructureType {

    /**
     * Wire representations used to (de)serialize the fields as bytes
     */
    @Transient
    private val _silent = Bool8(silent)
    @Transient
    private val _attenuation = Enum8(attenuation.value)

    /**
     * Only silent and then attenuation are written (2 bytes); this order must match
     * deserializeFrom.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {

        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)

        serializableStream.serialize(_silent)
        serializableStream.serialize(_attenuation)

        return serializableStream.bytes
    }

    companion object {

        /**
         * Bool8 (1) + Enum8 (1) = 2 bytes per item. deserializeArrayFrom relies on this to slice
         * items, so it must track the fields.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeFrom(
                bytes: Array<Byte>,
                byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): MicAttenuationActionV2 {

            val serializableStream =
                    StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            val silent = Bool8.deserializeFrom(serializableStream).get()
            // The byte is mapped through BinaryControl.createFromValue; unknown values behave
            // however that function handles them.
            val attenuation = BinaryControl.createFromValue(Enum8.deserializeFrom(serializableStream).get())

            return MicAttenuationActionV2(
                    silent,
                    attenuation
            )
        }

        /**
         * Deserialize array of [MicAttenuationActionV2] from the given byte array.
         *
         * @param bytes the array of bytes to be deserialized
         * @param count the number of structs to be deserialized
         * @param byteOrder the byte order of the device
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MicAttenuationActionV2> {

            // A count of zero or less returns an empty array without reading bytes.
            val items = mutableListOf<MicAttenuationActionV2>()

            val serializableStream =
                    StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            // Each pass takes the next 2-byte slice. For example, count 4 reads bytes 0-7, and any
            // trailing bytes past count * 2 are ignored.
            for (i in 0 until count) {
                val itemBytes = serializableStream.getBytes(SERIALIZED_BYTE_COUNT)
                val item = deserializeFrom(itemBytes, byteOrder)
                items += item
            }

            return items.toTypedArray()
        }
    }
}
