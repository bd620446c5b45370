/*
 * Repository error that has no cause and a fixed Bluetooth-unavailable message.
 */
package com.galvemex.mobilecore.device.repository

class DeviceRepositoryBluetoothNotEnabled: DeviceRepositoryError() {
    override val message: String = "Bluetooth is not enabled/available"
}
