/*
 * Holds the fixed UUID of one GATT service and the UUIDs of five characteristics inside it. Each
 * characteristic is built as a GattCharacteristicUuid that carries this service's UUID alongside
 * its own.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import java.util.UUID

public object FrogService {

    /**
     * Must stay declared first, because the object's properties initialize from top to bottom and
     * every characteristic below reads it as serviceUuid.
     */
    internal val uuid: UUID = UUID.fromString("d099cd20-b2ea-11e5-bf01-0002a5d5c51b")

    public val txCreditsCharacteristic: GattCharacteristicUuid = GattCharacteristicUuid(
        uuid = UUID.fromString("43802b40-b2eb-11e5-b6c5-0002a5d5c51b"),
        serviceUuid = uuid,
    )

    public val rxCreditsCharacteristic: GattCharacteristicUuid = GattCharacteristicUuid(
        uuid = UUID.fromString("2c1b1820-b2eb-11e5-8f66-0002a5d5c51b"),
        serviceUuid = uuid,
    )

    public val txDataCharacteristic: GattCharacteristicUuid = GattCharacteristicUuid(
        uuid = UUID.fromString("2016ec20-b2eb-11e5-a307-0002a5d5c51b"),
        serviceUuid = uuid,
    )

    public val rxDataCharacteristic: GattCharacteristicUuid = GattCharacteristicUuid(
        uuid = UUID.fromString("388706a0-b2eb-11e5-a790-0002a5d5c51b"),
        serviceUuid = uuid,
    )

    public val forceEncryptionCharacteristic: GattCharacteristicUuid = GattCharacteristicUuid(
        uuid = UUID.fromString("48facb60-c0d9-11e5-b34c-0002a5d5c51b"),
        serviceUuid = uuid,
    )

    /**
     * Printing the object yields the service UUID string.
     */
    override fun toString(): String {
        return uuid.toString()
    }
}
