package com.galvemex.monitoring.monitoringDevice

/**
 * Both callbacks report the serial number, so one handler can serve several devices at once.
 */
interface ConnectionManager {

    /**
     * Request a connection to a device
     *
     * serialNumber: Serialnumber of the device to which the connection should be established
     * onDeviceConnected: Callback invoked when connection was successful.
     *         Returns the serialnumber of the connected device
     * onDeviceDisconnected: Callback invoked when connection attempt fails or connected device disconnects.
     *         First argument is serialnumber, second argument is reason of error
     */
    fun connectDevice(
        serialNumber: String,
        onDeviceConnected: (String) -> Unit,
        onDeviceDisconnected: (String, String) -> Unit)

    /**
     * Request a disconnection from a device
     *
     * serialNumber: Serialnumber of the device that should be disconnected
     * onDeviceDisconnected: Callback invoked when disconnect was successful.
     *         First argument is serialnumber, second argument is reason of error
     */
    fun disconnectDevice(
        serialNumber: String,
        onDeviceDisconnected: (String, String) -> Unit
    )
}
