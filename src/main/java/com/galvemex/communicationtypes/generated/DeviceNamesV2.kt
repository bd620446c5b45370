/*
 * Converts a pair of fixed-width UTF-8 name fields to and from bytes. deserializeFrom reads 41
 * UInt8 values for the device name, then 41 for the BLE name, and serialize writes the same two
 * arrays in the same order. deserializeArrayFrom splits a buffer into consecutive 82-byte records
 * and decodes each one on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Utf8String
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DeviceNamesV2(
        val deviceName: Utf8String,
        val bleDeviceName: Utf8String,
) : StructureType {
    companion object {
        fun deserializeFrom(
                bytes: Array<Byte>,
                byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DeviceNamesV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Field order matters: the device name occupies the first 41 bytes, so it must be read
            // before the BLE name.
            val deviceName = Utf8String(UInt8.deserializeArrayFrom(stream, DEVICE_NAME_COUNT))
            val bleDeviceName = Utf8String(UInt8.deserializeArrayFrom(stream, BLE_DEVICE_NAME_COUNT))
            return DeviceNamesV2(
                    deviceName = deviceName,
                    bleDeviceName = bleDeviceName
            )
        }

        fun deserializeArrayFrom(
                bytes: Array<Byte>,
                count: Int,
                byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DeviceNamesV2> {
            val list = mutableListOf<DeviceNamesV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each record gets its own 82-byte slice, so record i starts at byte i*82; for a
                // count of 3 the stream consumes 246 bytes.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        const val DEVICE_NAME_COUNT = 41
        const val BLE_DEVICE_NAME_COUNT = 41
        /**
         * Equals DEVICE_NAME_COUNT plus BLE_DEVICE_NAME_COUNT (41 + 41), one byte per UInt8
         * element.
         */
        const val SERIALIZED_BYTE_COUNT = 82
    }

    // Raw byte values backing the string fields, excluded from serialization
    @Transient private val _deviceName = deviceName.rawValue
    @Transient private val _bleDeviceName = bleDeviceName.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_deviceName, DeviceNamesV2.DEVICE_NAME_COUNT)
        stream.serializeArray(_bleDeviceName, DeviceNamesV2.BLE_DEVICE_NAME_COUNT)
        return stream.getBytes()
    }
}
