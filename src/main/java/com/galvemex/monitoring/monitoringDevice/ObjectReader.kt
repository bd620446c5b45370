package com.galvemex.monitoring.monitoringDevice

import com.galvemex.monitoring.MOObjectAccessPriority
import com.galvemex.monitoring.MOObjectMessage
import com.galvemex.monitoring.MOReadObjectRequest

/**
 * All requests go out under one priority; a caller needing different priorities must make separate
 * calls.
 */
interface ObjectReader {

    /**
     * Read an object from the monitoring device.
     *
     * serialNumber: Serialnumber of the device from which the object should be read
     * requests: Object read requests (containing all information on what to read)
     * priority: Access priority of the requests
     * onDeviceDisconnected: Callback invoked when read attempt fails or connected device disconnects
     *         First argument is serialnumber, second argument is reason of error
     * results: ObjectMessages recieved as a response from the device (carrying information about things that were read)
     */
    fun readObject(
        serialNumber: String,
        requests: List<MOReadObjectRequest>,
        priority: MOObjectAccessPriority,
            onDeviceDisconnected: (String, String) -> Unit,
        results: (ArrayList<MOObjectMessage>) -> Unit
    )
}
