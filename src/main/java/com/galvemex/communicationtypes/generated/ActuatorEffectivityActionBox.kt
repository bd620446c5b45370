package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ActuatorEffectivityActionBox(
    public val actuatorEffectivityAction: ActuatorEffectivityAction
) : StructureType {
    /**
     * Built once from the enum's value and excluded from kotlinx serialization; the binary form is
     * written from this field instead.
     */
    @Transient
    private val _actuatorEffectivityAction = Enum8(actuatorEffectivityAction.value)

    /**
     * Serializes the type into a byte array.
     * 
     * @param byteOrder Byte order of the byte array returned by this function.
     * @return The byte array representation.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        with(StreamSerializableStream(byteOrder = byteOrder)) {
            // Writes exactly SERIALIZED_BYTE_COUNT bytes, so with one byte the byte order does not
            // change the output.
            serialize(_actuatorEffectivityAction)
            return bytes
        }
    }

    /**
     * Equality and hash depend only on the enum value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ActuatorEffectivityActionBox
        return actuatorEffectivityAction == other.actuatorEffectivityAction
    }

    override fun hashCode(): Int = actuatorEffectivityAction.hashCode()

    public companion object {
        /** Exact number of bytes used for serialization. */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Deserializes the given byte array into an instance of {@link ActuatorEffectivityActionBox}.
         *
         * @param bytes Byte array containing the value in the serialized representation.
         * @param byteOrder Byte order of the byte array containing the serialized value.
         * @return The deserialized value.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ActuatorEffectivityActionBox {
            with(StreamSerializableStream(bytes, byteOrder)) {
                // A byte matching no ActuatorEffectivityAction value makes createFromValue throw.
                val actuatorEffectivityAction = ActuatorEffectivityAction.createFromValue(Enum8.deserializeFrom(this).get())
                return ActuatorEffectivityActionBox(actuatorEffectivityAction)
            }
        }

        /**
         * Deserializes the given byte array into an array of [ActuatorEffectivityActionBox]s.
         *
         * @param bytes Byte array containing the value in the serialized representation.
         * @param count Number of items in the array to be deserialized.
         * @param byteOrder Byte order of the byte array containing the serialized value.
         * @return The deserialized array.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ActuatorEffectivityActionBox> {
            val array = mutableListOf<ActuatorEffectivityActionBox>()
            with(StreamSerializableStream(bytes, byteOrder)) {
                // A count of zero or less yields an empty array.
                for (i in 0..count-1) {
                    // Items are read back to back, each taking SERIALIZED_BYTE_COUNT bytes; for
                    // example count 3 reads bytes 0, 1 and 2.
                    val item = ActuatorEffectivityActionBox.deserializeFrom(getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                    array.add(item)
                }
            }
            return array.toTypedArray()
        }
    }
}
