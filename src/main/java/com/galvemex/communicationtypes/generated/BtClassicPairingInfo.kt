/*
 * Converts a pairing record, made of a device address and a device name, to and from a fixed byte
 * layout of 6 address bytes followed by 40 name bytes. Decoding reads both fields in that order
 * from a stream over the input. Array decoding cuts the input into consecutive record-sized chunks
 * and decodes each one. Encoding writes raw values cached at construction in the same order, so
 * both paths must keep the same field order and counts.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.BtAddress
import com.galvemex.communicationtypes.semantictypes.Utf8String

import kotlinx.serialization.Serializable

@Serializable
data class BtClassicPairingInfo(
    val deviceAddress: BtAddress,
    val deviceName: Utf8String,
) :
    StructureType {

    companion object {
        const val DEVICE_ADDRESS_COUNT = 6
        const val DEVICE_NAME_COUNT = 40
        /**
         * Each record takes 6 + 40 = 46 bytes, which is also the stride used when decoding arrays.
         */
        const val SERIALIZED_BYTE_COUNT = DEVICE_ADDRESS_COUNT +
                DEVICE_NAME_COUNT

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): BtClassicPairingInfo {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BtClassicPairingInfo(
                deviceAddress = BtAddress(UInt8.deserializeArrayFrom(stream, count = DEVICE_ADDRESS_COUNT)),
                deviceName = Utf8String(UInt8.deserializeArrayFrom(stream, count = DEVICE_NAME_COUNT))
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BtClassicPairingInfo> {
            val result = mutableListOf<BtClassicPairingInfo>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 46 bytes from the shared stream, so with count = 2 the
            // records come from bytes 0–45 and 46–91.
            repeat(count) { result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
            return result.toTypedArray()
        }
    }

    /**
     * The raw values are taken once at construction and left out of kotlinx serialization.
     */
    @kotlinx.serialization.Transient
    private val _deviceAddress = deviceAddress.rawValue
    @kotlinx.serialization.Transient
    private val _deviceName = deviceName.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return with(StreamSerializableStream(byteOrder = byteOrder)) {
            // Must match the read order in deserializeFrom.
            serializeArray(_deviceAddress, count = DEVICE_ADDRESS_COUNT)
            serializeArray(_deviceName, count = DEVICE_NAME_COUNT)
            bytes
        }
    }
}
