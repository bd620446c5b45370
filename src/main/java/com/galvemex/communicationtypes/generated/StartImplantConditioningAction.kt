/*
 * Holds the duration of an implant conditioning and converts it to and from a two-byte binary
 * form. The serialize method writes the duration's raw UInt16 in the requested byte order. The
 * deserializeFrom method reads one UInt16 and wraps it as Milliseconds. The deserializeArrayFrom
 * method cuts the input into fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.semantictypes.Milliseconds
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * StartImplantConditioningAction
 * Defines the parameters of an implant conditioning.
 *
 * @property duration Duration of implant conditioning.
 */
@Serializable
data class StartImplantConditioningAction(
    val duration: Milliseconds
) : StructureType {

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_duration)
        return stream.bytes
    }

    /**
     * Equality and hashCode both depend only on duration.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StartImplantConditioningAction

        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        return duration.hashCode()
    }

    @Transient
    private val _duration: UInt16 = duration.rawValue
    
    companion object {

        /**
         * Must match the two bytes that serialize writes, because deserializeArrayFrom steps by
         * it.
         */
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): StartImplantConditioningAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val duration = Milliseconds(UInt16.deserializeFrom(stream))
            
            return StartImplantConditioningAction(duration = duration)
        }

        /**
         * Decodes count consecutive records from one stream, so a count of 3 consumes bytes 0 to 5
         * and a count of 0 yields an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<StartImplantConditioningAction> {
            val values = mutableListOf<StartImplantConditioningAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                values.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return values.toTypedArray()
        }
    }
}
