/*
 * Forwards only those change events whose characteristic UUID matches the given characteristic,
 * and drops all others without error.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGattCharacteristic
import kotlinx.coroutines.flow.FlowCollector

class CharacteristicFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val characteristic: BluetoothGattCharacteristic
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value must be a CharacteristicChanged, because any other type fails this cast.
        val changed = value as CharacteristicChanged

        if (changed.characteristic.uuid == characteristic.uuid) {
            downstream.emit(value)
        }
    }
}
