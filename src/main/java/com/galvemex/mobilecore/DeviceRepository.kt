/*
 * Keeps one DeviceImpl per serial number, so repeated lookups of the same hardware share one
 * instance and its connection manager. getDevice creates an entry or refreshes an existing one,
 * and cleanUp disposes every connection manager before emptying the cache.
 */
package com.galvemex.mobilecore

internal class DeviceRepository(
    private val mobileCoreController: MobileCoreControllerImpl,
    private val logService: LogService) {
    private val TAG = "DeviceRepository"
    /**
     * Keyed by descriptor.serialNumber; entries stay until cleanUp, and a second descriptor with
     * the same serial number reuses the stored instance.
     */
    private val knownDevices = mutableMapOf<String, DeviceImpl>()

    fun getDevice(
        pairedDeviceHandle: String,
        bluetoothName: String,
        descriptor: DeviceDescriptor): DeviceImpl {
        var device = knownDevices[descriptor.serialNumber]
        if (device == null) {
            logService.info(TAG, "Create new instance of DeviceImpl")
            device = DeviceImpl(mobileCoreController, pairedDeviceHandle, bluetoothName, descriptor)
            knownDevices[descriptor.serialNumber] = device
        }
        else {
            logService.info(TAG, "Use existing instance of DeviceImpl")
            // A changed paired handle means the stored connections belong to the old pairing, so
            // they are released before the connection info is replaced.
            if (device.pairedDeviceHandle != pairedDeviceHandle) {
                logService.info(TAG, "Releasing all connections")
                device.connectionManager.releaseAllConnections()

                logService.info(TAG, "Update ConnectionInfo, bluetoothName: ****, serialNumber: ****")
                device.updateConnectionInfo(
                    pairedDeviceHandle = pairedDeviceHandle,
                    bluetoothName = bluetoothName,
                    descriptor = descriptor)
            }
            else if (device.bluetoothName != bluetoothName || device.descriptor != descriptor) {
                // Same handle but a different name or descriptor: the info is updated and the
                // existing connections are kept.
                logService.info(TAG, "Update ConnectionInfo, bluetoothName: ****, serialNumber: ****")
                device.updateConnectionInfo(
                    pairedDeviceHandle = pairedDeviceHandle,
                    bluetoothName = bluetoothName,
                    descriptor = descriptor)
            }
        }

        return device
    }

    fun cleanUp() {
        logService.info(TAG, "cleanUp")
        knownDevices.entries.forEach { it.value.connectionManager.dispose() }
        knownDevices.clear()
    }
}
