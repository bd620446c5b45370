package com.galvemex.monitoring.monitoringDevice

/**
 * The Boolean passed to error reports the write result; device loss is reported separately through
 * onDeviceDisconnected.
 */
interface FileWriter {

    /**
     * Write a generic file (currently only the shared client data is supported)
     *
     * serialNumber: Serialnumber of the device to which the file should be written
     * fileContent: The file as byte array to store on the device
     * onDeviceDisconnected: Callback invoked when write attempt fails or connected device disconnects
     *         First argument is serialnumber, second argument is reason of error
     * error: Callback invoked with the result of writing the file to the device
     */
    fun writeSharedClientData(serialNumber: String, fileContent: ByteArray, onDeviceDisconnected: (String, String) -> Unit, error: (Boolean) -> Unit)
}
