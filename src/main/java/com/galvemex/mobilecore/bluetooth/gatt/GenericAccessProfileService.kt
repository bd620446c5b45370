/*
 * Holds the Generic Access service UUID and its device-name characteristic, whose serviceUuid
 * points back to it. toString yields the UUID.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import java.util.UUID

object GenericAccessProfileService {

    internal val uuid: UUID = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb")

    val deviceNameCharacteristic = GattCharacteristicUuid(
        uuid = UUID.fromString("00002A00-0000-1000-8000-00805f9b34fb"),
        serviceUuid = uuid
    )

    override fun toString(): String {
        return uuid.toString()
    }
}
