/*
 * Maps characteristic-change events to their values as UByteArray, collecting the upstream through
 * ValueCopyCollector with one array per event.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValueCopyFlow(private val upstream: Flow<CharacteristicChanged>) : Flow<UByteArray> {

    override suspend fun collect(collector: FlowCollector<UByteArray>) {
        upstream.collect(
            ValueCopyCollector(collector)
        )
    }
}
