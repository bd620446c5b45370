package com.galvemex.mobilecore.bluetooth.pairing.repository

import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptorSerializer
import kotlinx.serialization.Serializable

@Serializable
/**
 * This class represents the object to be stored on the persistence of the app.
 * It contains the bluetooth address, the bluetooth name, represented by the device and
 * the device descriptor as well.
 */
data class StorableDevice(
    val bluetoothAddress: String,
    val bluetoothName: String?,
    @Serializable(with = DeviceDescriptorSerializer::class)
    val deviceDescriptor: DeviceDescriptor,
) {
    companion object {
        /**
         * Takes a snapshot of the device's current name and descriptor values; later changes on
         * the device are not reflected.
         */
        fun from(device: Device) = StorableDevice(
            bluetoothAddress = device.bluetoothAddress,
            bluetoothName = device.bluetoothName.value,
            deviceDescriptor = device.deviceDescriptor.value,
        )
    }

    // Two stored devices are the same device when their serial numbers match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorableDevice) return false

        // Only the serial number is compared, so two entries with different addresses, names or
        // other descriptor fields still count as equal and collapse in sets or maps.
        return this.deviceDescriptor.serialNumber == other.deviceDescriptor.serialNumber
    }

    override fun hashCode(): Int {
        // Must hash the same serial number that equals compares, otherwise equal devices could
        // land in different hash buckets.
        return deviceDescriptor.serialNumber.hashCode()
    }
}
