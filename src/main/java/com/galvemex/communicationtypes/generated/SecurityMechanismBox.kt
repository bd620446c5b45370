/*
 * Converts one SecurityMechanism to and from its byte form, and lets kotlinx.serialization carry
 * it through SecurityMechanismSerializer. serialize writes the cached Enum8 wrapper into a fresh
 * stream. deserializeFrom reads one Enum8 and maps its value back with
 * SecurityMechanism.createFromValue. deserializeArrayFrom cuts the input into fixed slices and
 * decodes each one in turn.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SecurityMechanismBox(@Serializable(with = SecurityMechanismSerializer::class) val securityMechanism: SecurityMechanism) : StructureType {
    /**
     * Built once from the constructor value and left out of kotlinx serialization. Because
     * securityMechanism is a val, the wrapper stays in step with it, and copy() builds a new one.
     */
    @Transient
    private val _securityMechanism = Enum8(securityMechanism.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_securityMechanism)
        return serializableStream.bytes
    }

    companion object {
        /**
         * Must equal the bytes that serialize writes, because deserializeArrayFrom uses it to cut
         * the input. For a count of 4, that is 4 bytes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder:ByteOrder = ByteOrder.LITTLE_ENDIAN): SecurityMechanismBox {
            val serializableStream = StreamSerializableStream(bytes, byteOrder)

            val securityMechanism = SecurityMechanism.createFromValue(Enum8.deserializeFrom(serializableStream).get())

            return SecurityMechanismBox(securityMechanism)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder:ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SecurityMechanismBox> {
            val mutableItems = mutableListOf<SecurityMechanismBox>()
            val serializableStream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                mutableItems.add(SecurityMechanismBox.deserializeFrom(serializableStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return mutableItems.toTypedArray()
        }
    }
}
