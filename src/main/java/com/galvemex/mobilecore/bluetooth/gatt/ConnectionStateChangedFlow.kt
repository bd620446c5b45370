/*
 * Filters an untyped event flow down to ConnectionStateChanged values by handing the upstream a
 * wrapping Collector.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the ConnectionStateChanged events of the wrapped flow.
class ConnectionStateChangedFlow(private val flow: Flow<Any>) : Flow<ConnectionStateChanged?> {
    override suspend fun collect(collector: FlowCollector<ConnectionStateChanged?>) {
        flow.collect(Collector(collector))
    }

    /**
     * Generic in T so it fits any upstream element type, with matching done at run time.
     */
    class Collector<T>(private val collector: FlowCollector<ConnectionStateChanged?>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Non-matching values and null are skipped without error.
            if (value is ConnectionStateChanged) {
                collector.emit(value)
            }
        }
    }
}
