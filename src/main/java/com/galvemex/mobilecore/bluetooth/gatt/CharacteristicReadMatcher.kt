/*
 * Predicate that accepts a characteristic read when its characteristic has the same UUID as the
 * one given here.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGattCharacteristic

internal class CharacteristicReadMatcher(
        private val characteristic: BluetoothGattCharacteristic
        ) : (CharacteristicRead) -> Boolean {

    override fun invoke(it: CharacteristicRead): Boolean = it.characteristic.uuid == characteristic.uuid

}
