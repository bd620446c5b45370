/*
 * Event carrying a GATT connection's new state and its accompanying status.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGatt

data class ConnectionStateChanged(
    val bluetoothGatt: BluetoothGatt,
    val status: Int,
    val newState: Int,
) : GattEvent()
