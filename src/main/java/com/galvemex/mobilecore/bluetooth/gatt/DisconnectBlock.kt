/*
 * Suspending block that asks the client connection to disconnect, without emitting anything
 * itself.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Disconnects an active client GATT connection.
 */
internal class DisconnectBlock(private val gatt: BluetoothGatt) : suspend (FlowCollector<GattEvent>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<GattEvent>) {
        // The resulting state change arrives through the GATT callback and not through this
        // collector.
        gatt.disconnect()

    }
}
