/*
 * Converts a device name between its Utf8String form and a fixed run of 41 UInt8 values in a byte
 * stream. serialize writes the cached raw bytes through a StreamSerializableStream.
 * deserializeFrom reads 41 elements back and wraps them in a Utf8String. deserializeArrayFrom
 * splits a buffer into consecutive 41-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Utf8String
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Name of the device
 */
@Serializable
data class DeviceName(
    /**
     * Name of the device
     */
    val deviceName: Utf8String,
) : StructureType{
    // Raw bytes of the name, derived from deviceName and not serialized on their own
    @Transient
    private val _deviceName: Array<UInt8> = this.deviceName.rawValue;

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Passes DEVICE_NAME_COUNT with the name bytes, the same element count that
        // deserializeFrom reads back.
        stream.serializeArray(_deviceName, DeviceName.DEVICE_NAME_COUNT)
        return stream.bytes
    }

    companion object {
        /**
         * deserializeArrayFrom slices the buffer by this per-record byte size, which matches
         * DEVICE_NAME_COUNT for this single-field structure.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 41
        const val DEVICE_NAME_COUNT: Int = 41

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DeviceName
        {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return DeviceName(
                deviceName = Utf8String(
                    UInt8.deserializeArrayFrom(
                        stream,
                        DeviceName.DEVICE_NAME_COUNT
                    )
                )
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DeviceName>
        {
            val array = mutableListOf<DeviceName>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i:Int in 0 until count) {
                // Each record gets its own 41-byte slice and a fresh stream, so a count of 3
                // consumes input bytes 0–40, 41–81 and 82–122.
                array.add(deserializeFrom(stream.getBytes(DeviceName.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }
    }
}
