package com.galvemex.monitoring.monitoringDevice

/**
 * Callers must handle an empty byte array as a successful read; failure arrives only through
 * onDeviceDisconnected.
 */
interface FileReader {
    /**
     * Read a generic file (currently only the shared client data is supported)
     *
     * serialNumber: Serialnumber of the device from which the file should be read
     * onDeviceDisconnected: Callback invoked when read attempt fails or connected device disconnects
     *         First argument is serialnumber, second argument is reason of error
     * onFileDataRead: Callback when file was successfully read. ByteArray parameter contains file data or empty byte array.
     */
    fun readSharedClientData(serialNumber: String, onDeviceDisconnected: (String, String) -> Unit, onFileDataRead: (ByteArray) -> Unit)
}
