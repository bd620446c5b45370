/*
 * Converts a Bluetooth classic pairable-mode action, made of an any-device flag, a timeout and an
 * address, to and from a fixed-length byte form. serialize writes the three fields in declared
 * order, and deserializeFrom must read them back in that same order. deserializeArrayFrom splits a
 * buffer into count records of equal length.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.BtAddress
import com.galvemex.communicationtypes.semantictypes.Seconds

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BtClassicPairableModeAction(
    val anyDevice: Boolean,
    val timeout: Seconds,
    val btAddress: BtAddress
): StructureType {
    companion object {
        /**
         * Length of one record, which must equal what serialize writes, since deserializeArrayFrom
         * advances exactly this many bytes per element.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 9
        const val BT_ADDRESS_COUNT: Int = 6
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtClassicPairableModeAction {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val anyDevice = Bool8.deserializeFrom(stream).get()
            val timeout = Seconds(UInt16.deserializeFrom(stream))
            // Reads exactly BT_ADDRESS_COUNT elements, so the address always has a fixed width on
            // the wire.
            val btAddress = BtAddress(UInt8.deserializeArrayFrom(stream, BT_ADDRESS_COUNT))
            return BtClassicPairableModeAction(anyDevice, timeout, btAddress)
        }
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BtClassicPairableModeAction> {
            val result = mutableListOf<BtClassicPairableModeAction>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // A count of zero yields an empty array.
            for (i in 0 until count) {
                // Each record is decoded from its own slice, so the outer stream's position
                // depends only on SERIALIZED_BYTE_COUNT.
                result.add(BtClassicPairableModeAction.deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return result.toTypedArray()
        }
    }
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_anyDevice)
        stream.serialize(_timeout)
        stream.serializeArray(_btAddress, BT_ADDRESS_COUNT)
        return stream.bytes
    }
    // Raw wire representations, kept out of the kotlinx serial form
    @Transient
    private val _anyDevice = Bool8(value = anyDevice)
    /**
     * These wire values are computed once, when the object is constructed, so serialize needs no
     * further conversion.
     */
    @Transient
    private val _timeout = timeout.rawValue
    @Transient
    private val _btAddress = btAddress.rawValue
}
