/*
 * Converts a DeviceNames record to and from a fixed-width byte layout. serialize writes the raw
 * device name and then the raw BLE name into one stream. deserializeFrom reads them back in the
 * same order, each as a fixed count of UInt8 values wrapped in Utf8String. deserializeArrayFrom
 * cuts a larger buffer into records of SERIALIZED_BYTE_COUNT bytes and decodes each one.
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
 * The device names of the hearing device.
 * 
 * This structured is used from device object DEVICE_NAMES
 */
@Serializable
public data class DeviceNames(

    /**
     * The device name of the device
     */
    public val deviceName: Utf8String,

    /**
     * The advertised ble device name
     */
    public val bleDeviceName: Utf8String,
    ) : StructureType {

    /**
     * Raw values are taken once at construction and marked transient, so kotlinx serialization
     * only sees the two Utf8String properties.
     */
    @Transient
    private val _deviceName = deviceName.rawValue
    
    @Transient
    private val _bleDeviceName = bleDeviceName.rawValue
    

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        
        // Field order is part of the layout: deserializeFrom reads in this same order, so swapping
        // these lines would swap the names when decoding.
        stream.serializeArray(_deviceName, DeviceNames.DEVICE_NAME_COUNT)
        stream.serializeArray(_bleDeviceName, DeviceNames.BLE_DEVICE_NAME_COUNT)
        
        return stream.getBytes()
    }

    public companion object {
        
        public const val DEVICE_NAME_COUNT: Int = 40
        
        public const val BLE_DEVICE_NAME_COUNT: Int = 40
        
        /**
         * Equals DEVICE_NAME_COUNT plus BLE_DEVICE_NAME_COUNT (40 + 40), so it must change if
         * either count changes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 80

        @Throws(IllegalArgumentException::class)
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DeviceNames {
            val stream = StreamSerializableStream(bytes, byteOrder)
            
            val deviceName = Utf8String(UInt8.deserializeArrayFrom(stream, DEVICE_NAME_COUNT))
            val bleDeviceName = Utf8String(UInt8.deserializeArrayFrom(stream, BLE_DEVICE_NAME_COUNT))
            
            return DeviceNames(deviceName, bleDeviceName)
        }

        @Throws(IllegalArgumentException::class)
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DeviceNames> {
            val deserializedArray = mutableListOf<DeviceNames>()

            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // With count 3, the buffer is read as three 80-byte chunks, each decoded with the
                // same byte order; count 0 returns an empty array.
                deserializedArray.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return deserializedArray.toTypedArray()
        }
    }

}
