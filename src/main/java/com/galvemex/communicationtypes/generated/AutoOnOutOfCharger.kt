package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Setting for powering on the hearing aid when it is taken out of the charger
 */
@Serializable
public data class AutoOnOutOfCharger(

    public val autoOn: Boolean,
) : StructureType{
    /**
     * Excluded from kotlinx serialization and built from autoOn at construction, so the byte-level
     * wrapper always matches the public field.
     */
    @Transient
    private val _autoOn: Bool8 = Bool8(autoOn)

    /**
     * Serializes the struct into a byte array representation using the specified byte order.
     *
     * @param byteOrder The byte order to use for serialization.
     * @return A byte array representation of the struct in the specified byte order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // Only _autoOn is written, so the output length should equal SERIALIZED_BYTE_COUNT.
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_autoOn)
        return stream.bytes
    }
    public companion object {
        /**
         * Total number of bytes used to store this struct.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Deserializes the byte data to the struct using the specified byte order.
         *
         * @param bytes The byte array containing the serialized struct data.
         * @param byteOrder The byte order used for deserialization. Defaults to [ByteOrder.LITTLE_ENDIAN].
         * @return A new instance of [AutoOnOutOfCharger] deserialized from the byte array.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AutoOnOutOfCharger {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Unwrapped to a plain Boolean because the constructor rebuilds the Bool8 itself.
            val autoOn = Bool8.deserializeFrom(stream).get()
            return AutoOnOutOfCharger(
                autoOn = autoOn,
            )
        }

        /**
         * Allows deserialization of multiple struct's.
         *
         * @param bytes The bytes containing the serialized data.
         * @param count Number of struct instances to deserialize.
         * @param byteOrder The byte order of the serialized data.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<AutoOnOutOfCharger> {
            val offsetList = ArrayList<AutoOnOutOfCharger>()

            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            // A count of zero returns an empty array.
            for (i in 0 until count) {

                // Each instance is decoded from its own slice of SERIALIZED_BYTE_COUNT bytes,
                // which acts as the stride. For example, a count of 3 needs 3 bytes, so the
                // constant must match what serialize writes.
                val bit = stream.getBytes(SERIALIZED_BYTE_COUNT)
                offsetList.add(deserializeFrom(
                    bytes = bit,
                    byteOrder = byteOrder,
                ))}

            return offsetList.toTypedArray()
        }
    }
}
