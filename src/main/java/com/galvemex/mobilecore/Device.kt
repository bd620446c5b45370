package com.galvemex.mobilecore

/**
 * A Device is a general instance representing a hearing aid/device.
 *
 * The Device is used to connect to and operate a device and offers information
 * about its descriptor and Bluetooth name
 */
interface Device : ConnectionManager, ObjectReader, ObjectWriter, ObjectNotifier, FittingChannel,
                   MemoryReader, MemoryWriter, FileReader, FileWriter, HpAccess
{
    /**
     * The descriptor of the device
     */
    val descriptor: DeviceDescriptor

    /**
     * The pairing handle of this device
     */
    val pairedDeviceHandle: String

    // Name reported over Bluetooth. The label meant for users is descriptor.deviceLabel.
    val bluetoothName: String

    /**
     * The class returned by [Device.readRssi] call.
     * @param rssi Contains the device RSSI value if the operation was successful,
     *             null otherwise.
     * @param communicationFailureReason Contains the reason for communication failure if the operation was not
     *                                   successful, null otherwise.
     */
    data class RssiResult(
        val rssi: Int?,
        val communicationFailureReason: CommunicationFailureReason?
    )

    /**
     * Reboots the device.
     */
    fun reboot()

    /**
     * Reads the device RSSI value and provides the result in the callback.
     *
     * @param result The result handler that holds the callback to be invoked with the [RssiResult]
     * of reading the device RSSI value.
     */
    fun readRssi(result: ((RssiResult) -> Unit))
}
