/*
 * Holds one boolean flag and converts it to and from a byte array through a Bool8 wrapper and
 * StreamSerializableStream, using little-endian order unless told otherwise. The constructor
 * builds the Bool8 wrapper that serialize writes, while the companion reads single values or runs
 * of them back.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class PhoneEarSide(
    public val isPhoneEarSide: Boolean
) : StructureType {

    @Transient
    private val _isPhoneEarSide = Bool8(isPhoneEarSide)

    public companion object {

        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PhoneEarSide {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val isPhoneEarSide = Bool8
                .deserializeFrom(stream)
                .get()

            return PhoneEarSide(
                isPhoneEarSide = isPhoneEarSide
            )
        }

        // Reads count items back to back, taking SERIALIZED_BYTE_COUNT bytes per item, so a count
        // of 3 consumes 3 bytes; a count of 0 returns an empty array.
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PhoneEarSide> {

            val array = mutableListOf<PhoneEarSide>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0..<count) {
                // Each slice is parsed on its own with the same byte order.
                val bytesI = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val item = PhoneEarSide.deserializeFrom(bytesI, byteOrder)
                array.add(item)
            }

            return array.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_isPhoneEarSide)

        return stream.getBytes()
    }
}
