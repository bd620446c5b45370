/*
 * Singleton exception carrying a fixed message about Bluetooth being unavailable.
 */
package com.galvemex.mobilecore.bluetooth.scan

public object BluetoothDisabledError : Exception() {
    override val message: String
        get() = "Bluetooth turned off or device does not support Bluetooth at all."
}
