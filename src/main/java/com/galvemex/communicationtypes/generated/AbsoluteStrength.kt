/*
 * Holds a Q0_7 strength and converts it to and from a one-byte stream form. Serializing writes the
 * stored raw SInt8 in the given byte order, and the companion rebuilds one value from bytes, or an
 * array of values from one buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.Q0_7
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AbsoluteStrength(val strength: Q0_7) : StructureType {

    // Raw value written to the byte stream; not part of the serialized form
    @Transient
    private val _strength: SInt8 = strength.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_strength)
        return stream.bytes
    }

    companion object {
        /**
         * Size of one element, used to cut each element's bytes out of a shared buffer.
         */
        const val SERIALIZED_BYTE_COUNT = 1
        
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AbsoluteStrength {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return AbsoluteStrength(
                strength = Q0_7(rawValue = SInt8.deserializeFrom(stream)),
            )
        }
        
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<AbsoluteStrength> {
            val array = mutableListOf<AbsoluteStrength>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // One stream is shared across iterations, so each pass takes the next
            // SERIALIZED_BYTE_COUNT bytes; for example, count 3 on four bytes reads the first
            // three in order.
            for (i in 0 until count) {
                array.add(
                    deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder),
                )
            }

            // A count of 0 skips the loop and gives an empty array.
            return array.toTypedArray()
        }
    }
}
