/*
 * Represents a device's binaural role as a one-byte structure. serialize writes the role's value
 * as an 8-bit enum through a stream in the requested byte order. The companion object reads one
 * value back, or a run of fixed-size values, and maps each byte to a BinauralRole.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The binaural role of the device
 */
@Serializable
public data class BinauralRoleBox(
        public val binauralRole: BinauralRole
) : StructureType {

    /**
     * Marked Transient so kotlinx serialization skips this copy and serializes only binauralRole;
     * it is built once from the role's value and is what the byte serializer writes.
     */
    @Transient
    private val _binauralRole = Enum8(binauralRole.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_binauralRole)
        return stream.getBytes()
    }

    public companion object {
        internal const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BinauralRoleBox {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val binauralRole = BinauralRole.createFromValue(Enum8.deserializeFrom(stream).get())
            return BinauralRoleBox(binauralRole)
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BinauralRoleBox> {
            val elements = arrayListOf<BinauralRoleBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of 0 returns an empty array. Each pass asks the shared stream for
            // SERIALIZED_BYTE_COUNT bytes and decodes them with a fresh stream in the same byte
            // order.
            for (index in 0 until count) {
                elements.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return elements.toTypedArray()
        }
    }
}
