/*
 * Narrows a stream of characteristic-change events to one characteristic. Collecting this flow
 * collects the upstream through a CharacteristicFilterCollector, which forwards only those events
 * whose characteristic UUID matches.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothGattCharacteristic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Provides a flow of changes to values of a characteristic.
 */
class CharacteristicChangeFlow(
    private val upstream: Flow<CharacteristicChanged>,
    private val characteristic: BluetoothGattCharacteristic
) : Flow<CharacteristicChanged> {

    override suspend fun collect(collector: FlowCollector<CharacteristicChanged>) {
        upstream.collect(
            CharacteristicFilterCollector(collector, characteristic)
        )
    }
}
