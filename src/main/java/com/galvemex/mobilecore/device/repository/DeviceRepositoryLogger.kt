/*
 * Builds device repository log lines and sends them to the injected Logger, at debug level for a
 * disabled Bluetooth adapter and at error level for a failed retrieval. Each line starts with the
 * device's Bluetooth address and a fixed tag.
 */
package com.galvemex.mobilecore.device.repository

import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.d
import com.galvemex.mobilecore.loggers.e
import javax.inject.Inject

class DeviceRepositoryLogger @Inject constructor(
    private val logger: Logger
) {

    private val TAG: String = "DeviceRepository:"

    /**
     * The prefix is the bracketed address followed directly by TAG, and the message text comes
     * after it.
     */
    private fun StorableDevice.tag(): String = "[${this.bluetoothAddress}]$TAG"

    fun logBluetoothDisabled(storableDevice: StorableDevice) {
        logger.d { storableDevice.tag() + " Cannot retrieve device because Bluetooth is disabled" }
    }

    fun logUnableToRetrieveDevice(storableDevice: StorableDevice, throwable: Throwable) {
        logger.e { storableDevice.tag() + " " + throwable.message }
    }
}
