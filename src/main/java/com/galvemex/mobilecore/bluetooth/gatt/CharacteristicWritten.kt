/*
 * Event reporting a finished characteristic write and its integer status.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGattCharacteristic

data class CharacteristicWritten(
    val characteristic: BluetoothGattCharacteristic,
    val status: Int,
) : GattEvent()
