/*
 * Exposes the platform SDK level and the Bluetooth GATT descriptor values that enable or disable
 * notifications and indications, as companion fields.
 */
package com.galvemex.mobilecore.utils

import android.bluetooth.BluetoothGattDescriptor
import android.os.Build

internal class AndroidConstantsProvider {
    companion object {
        /**
         * AndroidVersionCheckers compares this value against version codes.
         */
        val SDK_INT: Int = Build.VERSION.SDK_INT

        val DISABLE_NOTIFICATION_VALUE: ByteArray = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE

        val ENABLE_INDICATION_VALUE: ByteArray = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE

        val ENABLE_NOTIFICATION_VALUE: ByteArray = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
    }
}
