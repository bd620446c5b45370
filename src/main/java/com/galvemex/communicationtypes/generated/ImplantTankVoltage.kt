/*
 * Carries one implant tank voltage as an Int and converts it to and from a two-byte UInt16 form
 * through StreamSerializableStream, in a byte order the caller picks. serialize writes the wrapped
 * value into a new stream. deserializeFrom reads one value back. deserializeArrayFrom cuts
 * consecutive two-byte chunks and decodes each one through deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Retrieves the implant tank voltage.
 *
 * @param tankVoltage Implant tank voltage.
 */
@Serializable
public data class ImplantTankVoltage (public val tankVoltage: Int) : StructureType {

    /**
     * Marked transient so kotlinx serialization encodes only tankVoltage; this wrapper is rebuilt
     * from tankVoltage whenever an instance is created.
     */
    @Transient
    private val _tankVoltage: UInt16 = UInt16(tankVoltage)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_tankVoltage)
        return stream.bytes
    }

    public companion object {

        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ImplantTankVoltage {
            val stream = StreamSerializableStream(bytes, byteOrder)
            //TODO deal with errors

            val tankVoltage: Int = UInt16.deserializeFrom(stream).get()

            return ImplantTankVoltage(tankVoltage = tankVoltage)
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ImplantTankVoltage> {
            val result = mutableListOf<ImplantTankVoltage>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next two bytes from the shared stream, so a count of 3
                // consumes six bytes in order.
                result.add(deserializeFrom(stream.getBytes(2), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
