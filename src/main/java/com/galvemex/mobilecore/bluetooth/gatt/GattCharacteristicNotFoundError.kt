package com.galvemex.mobilecore.bluetooth.gatt

/**
 * Exception which means that requested characteristic is not found in device services list and can not be accessed.
 * @see [GattCharacteristicUuid]
 */
public data class GattCharacteristicNotFoundError(
    internal val gattCharacteristicUuid: GattCharacteristicUuid,
) : GattError(reason = "Characteristic ${gattCharacteristicUuid.uuid} not found in Service ${gattCharacteristicUuid.serviceUuid}")
