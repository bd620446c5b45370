/*
 * Turns GATT UUIDs into the app's known characteristic constants and into readable service and
 * characteristic names, for example for logging. Each lookup compares UUIDs by equality against
 * the constants in GenericAccessProfileService and FrogService. Anything not listed falls back to
 * null or an "Unknown" string instead of failing.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID

internal val cccdDescriptorUuid: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

/**
 * Returns the name of an UUID's corresponding GATT service.
 */
internal fun getServiceName(serviceUuid: UUID): String {
    return when (serviceUuid) {
        GenericAccessProfileService.uuid -> "GenericAccessProfileService"
        FrogService.uuid -> "FrogService"
        else -> "Unknown service"
    }
}

/**
 * Maps a [BluetoothGattCharacteristic] to a [GattCharacteristicUuid], if it is known to the app.
 */
internal fun BluetoothGattCharacteristic.toCharacteristicUuid(): GattCharacteristicUuid? {
    // Matches on the characteristic UUID alone and ignores its service. The first equal branch
    // wins, so a UUID shared by two services would map to the earlier constant.
    return when (uuid) {
        GenericAccessProfileService.deviceNameCharacteristic.uuid -> GenericAccessProfileService.deviceNameCharacteristic
        FrogService.txCreditsCharacteristic.uuid -> FrogService.txCreditsCharacteristic
        FrogService.rxCreditsCharacteristic.uuid -> FrogService.rxCreditsCharacteristic
        FrogService.txDataCharacteristic.uuid -> FrogService.txDataCharacteristic
        FrogService.rxDataCharacteristic.uuid -> FrogService.rxDataCharacteristic
        FrogService.forceEncryptionCharacteristic.uuid -> FrogService.forceEncryptionCharacteristic
        else -> null
    }
}

/**
 * Returns the name of a given characteristic.
 */
internal fun getCharacteristicName(characteristic: GattCharacteristicUuid): String {
    // Resolves in two stages: the service UUID picks the per-service helper, and that helper
    // matches the characteristic UUID. An unknown service and an unknown characteristic in a known
    // service both end as null, which the elvis operator turns into "Unknown characteristic".
    return when (characteristic.serviceUuid) {
        GenericAccessProfileService.uuid -> getGenericAccessProfileCharacteristicName(characteristic)
        FrogService.uuid -> getFrogCharacteristicName(characteristic)
        else -> null
    } ?: "Unknown characteristic"
}

private fun getGenericAccessProfileCharacteristicName(characteristic: GattCharacteristicUuid): String? {
    return when (characteristic.uuid) {
        GenericAccessProfileService.deviceNameCharacteristic.uuid -> "deviceName"
        else -> null
    }
}

private fun getFrogCharacteristicName(characteristic: GattCharacteristicUuid): String? {
    return when (characteristic.uuid) {
        FrogService.txCreditsCharacteristic.uuid -> "txCredits"
        FrogService.rxCreditsCharacteristic.uuid -> "rxCredits"
        FrogService.txDataCharacteristic.uuid -> "txData"
        FrogService.rxDataCharacteristic.uuid -> "rxData"
        FrogService.forceEncryptionCharacteristic.uuid -> "forceEncryption"
        else -> null
    }
}
