/*
 * Wraps one signed byte as a structure that can be written to bytes and read back from them.
 * Writing passes the byte through an SInt8 wrapper into a new stream. Reading builds a stream over
 * the input and takes one SInt8 from it. The array reader splits the input into fixed-size slices,
 * one per element.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BleMeasuredBeaconPower(
    val power: Byte
) : StructureType {
    /**
     * Built once when the object is created and left out of the kotlinx form, so only power is
     * serialized there.
     */
    @Transient
    private val _power = com.galvemex.communicationtypes.controller.internal.SInt8(power)

    companion object {
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BleMeasuredBeaconPower {
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            val power = com.galvemex.communicationtypes.controller.internal.SInt8.deserializeFrom(stream).get()
            return BleMeasuredBeaconPower(power)
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BleMeasuredBeaconPower> {
            val result_array = mutableListOf<BleMeasuredBeaconPower>()
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            // Each pass takes SERIALIZED_BYTE_COUNT bytes from the shared stream, so with count 3,
            // bytes 0, 1 and 2 become three objects, in order.
            for (i in 0..<(count)) {
                result_array.add(BleMeasuredBeaconPower.deserializeFrom(stream.getBytes(BleMeasuredBeaconPower.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result_array.toTypedArray()
        }

        public const val SERIALIZED_BYTE_COUNT: kotlin.Int = 1
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializer =
            com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(byteOrder = byteOrder)
        serializer.serialize(_power)
        return serializer.bytes
    }
}
