package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.Q0_7
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BassTrebleAbsoluteStrength(
    val strength: Q0_7) : StructureType {


    // Internal properties for serialization/deserialization
    @Transient private val _strength: SInt8 = strength.rawValue


    /**
     * Serializes this data structure into a byte array with the given [byteOrder] and returns the array.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // The raw value stored at construction is written as is, so the output is always
        // SERIALIZED_BYTE_COUNT bytes.
        stream.serialize(_strength)

        return stream.getBytes()
    }


    companion object {


        /// Amount of bytes this data structure occupies in serialized form
        const val SERIALIZED_BYTE_COUNT: Int = 1


        /**
         * Deserializes a byte array with length [SERIALIZED_BYTE_COUNT] (or longer) into a instance of this data
         * structure with the given [byteOrder] (default = [ByteOrder.LITTLE_ENDIAN]).
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BassTrebleAbsoluteStrength {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            // The single byte read becomes the raw value directly, with no scaling, mirroring
            // serialize.
            val strength = Q0_7(rawValue = SInt8.deserializeFrom(stream))

            return BassTrebleAbsoluteStrength(strength = strength)
        }


        /**
         * Deserializes a byte array with a length of `count * SERIALIZED_BYTE_COUNT` bytes (or longer) into an array of
         * structures of this type with the given [byteOrder] (default = [ByteOrder.LITTLE_ENDIAN]).
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BassTrebleAbsoluteStrength> {

            val listOfDeserializedItems = mutableListOf<BassTrebleAbsoluteStrength>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            // A count of 0 returns an empty array. Bytes past count * SERIALIZED_BYTE_COUNT are
            // ignored.
            for (i in 0..<count) {
                // Each call takes the next one-byte slice from the shared stream, so items come
                // from consecutive bytes in order.
                val deserializedItem = deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder)
                listOfDeserializedItems.add(deserializedItem)
            }

            return listOfDeserializedItems.toTypedArray()
        }


    }
}
