/*
 * Filters an untyped event flow to MtuChanged values through a Collector that wraps the downstream
 * one.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the MtuChanged events of the wrapped flow.
class MtuChangedFlow(private val flow: Flow<Any>) : Flow<MtuChanged?> {
    override suspend fun collect(collector: FlowCollector<MtuChanged?>) {
        flow.collect(Collector(collector))
    }

    class Collector<T>(private val collector: FlowCollector<MtuChanged?>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Anything else, null included, is discarded and the upstream keeps going.
            if (value is MtuChanged) {
                collector.emit(value)
            }
        }
    }
}
