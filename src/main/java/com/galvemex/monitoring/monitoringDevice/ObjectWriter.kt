package com.galvemex.monitoring.monitoringDevice

import com.galvemex.monitoring.MOObjectMessage

/**
 * Several messages, streams included, go in one call, and a single Boolean reports the result for
 * the whole list.
 */
interface ObjectWriter {

    /**
     * Write an object to the monitoring device.
     *
     * serialNumber: Serialnumber of the device to which the object should be sent.
     * requests: Object write messages (can be device,slot,payload messages, as well as streams)
     * onDeviceDisconnected: Callback invoked when write attempt fails or connected device disconnects
     *         First argument is serialnumber, second argument is reason of error
     * error: Callback invoked with the result of writing the object to the device
     */
    fun writeObject(
        serialNumber: String,
        requests: List<MOObjectMessage>,
            onDeviceDisconnected: (String, String) -> Unit,
            error: (Boolean) -> Unit
    )
}
