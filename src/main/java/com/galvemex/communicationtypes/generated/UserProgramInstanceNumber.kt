/*
 * Holds a user program instance number as a Short and converts it to and from one unsigned byte.
 * serialize writes it through a UInt8 into a StreamSerializableStream, and the companion reads one
 * UInt8 back or cuts a buffer into one-byte records to build an array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UserProgramInstanceNumber(val instanceNumber: Short) : StructureType {
    @Transient
    private val _instanceNumber: UInt8 = UInt8(instanceNumber)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).run {
            serialize(_instanceNumber)
            bytes
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserProgramInstanceNumber
        if (instanceNumber != other.instanceNumber) return false
        return true
    }

    override fun hashCode() = instanceNumber.hashCode()

    override fun toString() = "UserProgramInstanceNumber(instanceNumber=$instanceNumber)" 
    companion object {
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): UserProgramInstanceNumber {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return UserProgramInstanceNumber(
                instanceNumber = UInt8.deserializeFrom(stream).get()
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UserProgramInstanceNumber> {
            val list = mutableListOf<UserProgramInstanceNumber>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream and
            // decodes them alone, so count 3 consumes bytes 0, 1 and 2, while count 0 returns an
            // empty array.
            for (i in 0 until count) {
                val element = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                list.add(element)
            }

            return list.toTypedArray()
        }
    }
}
