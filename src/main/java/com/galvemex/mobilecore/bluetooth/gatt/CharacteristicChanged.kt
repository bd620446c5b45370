/*
 * Wraps a characteristic notification and its bytes as a GattEvent, comparing, hashing and
 * printing the array by content, not identity.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGattCharacteristic

data class CharacteristicChanged(
    val characteristic: BluetoothGattCharacteristic,
    val value: ByteArray,
) : GattEvent() {

    // We have to override these methods because characteristic value is ByteArray@XXXXXXX by default

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass is never equal to
        // this one.
        if (javaClass != other?.javaClass) return false
        other as CharacteristicChanged
        if (characteristic != other.characteristic) return false
        if (!value.contentEquals(other.value)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = characteristic.hashCode()
        // Equal byte contents give equal hashes, which keeps hashCode consistent with equals.
        result = 31 * result + value.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "CharacteristicChanged(characteristic=$characteristic, value=${value.contentToString()})"
    }
}
