/*
 * Adapts a WirelessProtocol to StructureType: serialize writes its value as an Enum8 into a new
 * stream, and deserializeFrom reads an Enum8 back into a WirelessProtocol. deserializeArrayFrom
 * repeats that read over consecutive slices of SERIALIZED_BYTE_COUNT bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class WirelessProtocolBox(val wirelessProtocol: WirelessProtocol) : StructureType {

    @Transient
    private val _wirelessProtocol = Enum8(wirelessProtocol.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
       val stream = StreamSerializableStream(byteOrder = byteOrder)
       stream.serialize(_wirelessProtocol)
       return stream.bytes
    }

    /**
     * Equality and hashCode both rest on wirelessProtocol alone, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WirelessProtocolBox
        if (wirelessProtocol != other.wirelessProtocol) return false
        return true
    }

    override fun hashCode(): Int {
        return wirelessProtocol.hashCode()
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Defaults to little-endian when no byte order is passed.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): WirelessProtocolBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val wirelessProtocol = WirelessProtocol.createFromValue(Enum8.deserializeFrom(stream).get())
            return WirelessProtocolBox(wirelessProtocol)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<WirelessProtocolBox> {
            val objects = mutableListOf<WirelessProtocolBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // 1..count runs count times. A count of zero or less yields an empty array, and a
            // count of 3 requests three one-byte slices, each decoded with the same byte order.
            for (iterator in 1..count) {
                objects.add(
                    deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                )
            }
            return objects.toTypedArray()
        }
    }
}
