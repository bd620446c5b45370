/*
 * Dagger assisted factory that builds a WatchGattCallback from a caller-given scope and logger.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import com.galvemex.mobilecore.bluetooth.BluetoothLogger
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
internal interface WatchGattCallbackFactory {
    fun create(
        scope: CoroutineScope,
        bluetoothLogger: BluetoothLogger,
    ): WatchGattCallback
}
