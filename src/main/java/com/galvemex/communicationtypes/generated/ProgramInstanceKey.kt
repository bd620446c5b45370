/*
 * Holds a program type and an instance number, and converts the pair to and from its wire form
 * through StreamSerializableStream. serialize writes the program type and then the instance
 * number. deserializeFrom reads them back in that same order, so the two must change together.
 * deserializeArrayFrom decodes a packed run of such pairs in fixed-size chunks.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ProgramType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ProgramInstanceKey (
    val programType: ProgramType,
    val instanceNr: Short
) : StructureType {
    @Transient
    private val _programType: UInt8 = programType.rawValue

    @Transient
    private val _instanceNr: UInt8 = UInt8(instanceNr)

    init {
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(this._programType)
        stream.serialize(this._instanceNr)
        return stream.getBytes()
    }

    companion object {
        /**
         * Byte size of one serialized key, which deserializeArrayFrom uses to step through packed
         * entries.
         */
        const val SERIALIZED_BYTE_COUNT = 2
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ProgramInstanceKey {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val programType = ProgramType(UInt8.deserializeFrom(stream))
            val instanceNr = UInt8.deserializeFrom(stream).get()
            val data = ProgramInstanceKey(programType, instanceNr)
            return data
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ProgramInstanceKey> {
            val data = mutableListOf<ProgramInstanceKey>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // For count 3, the loop takes three 2-byte slices, six bytes in order, from the one
            // shared stream.
            for (i in 0..<count) {
                data.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return data.toTypedArray()
        }

    }
}
