/*
 * Wraps a characteristic read result, its bytes and its integer status as a GattEvent, comparing,
 * hashing and printing the array by content, not identity.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGattCharacteristic

data class CharacteristicRead(
    val characteristic: BluetoothGattCharacteristic,
    val value: ByteArray,
    val status: Int,
) : GattEvent() {

    // We have to override these methods because characteristic value is ByteArray@XXXXXXX by default

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CharacteristicRead
        if (characteristic != other.characteristic) return false
        // Two separate arrays that both hold [1, 2] still match here.
        if (!value.contentEquals(other.value)) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = characteristic.hashCode()
        result = 31 * result + value.contentHashCode()
        // Status is folded in last, so equal bytes with different statuses usually hash apart.
        result = 31 * result + status
        return result
    }

    override fun toString(): String {
        return "CharacteristicRead(characteristic=$characteristic, value=${value.contentToString()}, status=$status)"
    }
}
