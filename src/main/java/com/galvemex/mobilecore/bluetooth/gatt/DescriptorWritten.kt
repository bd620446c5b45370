/*
 * Event reporting a finished descriptor write and its integer status.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGattDescriptor

data class DescriptorWritten(
    val descriptor: BluetoothGattDescriptor,
    val status: Int,
) : GattEvent()
