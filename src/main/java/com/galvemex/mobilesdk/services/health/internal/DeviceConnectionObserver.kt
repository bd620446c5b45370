package com.galvemex.mobilesdk.services.health.internal

/**
 * Notifies connect and disconnect of a device
 */
internal interface DeviceConnectionObserver {
    /**
     * Devices are identified by serial number alone.
     */
    fun onConnected(serialNumber: String)

    fun onDisconnected(serialNumber: String)
}
