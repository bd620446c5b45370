/*
 * Exposes only the DescriptorWritten values of an untyped event flow, with the filtering done in
 * the Collector passed upstream.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the DescriptorWritten events of the wrapped flow.
class DescriptorWrittenFlow(private val flow: Flow<Any>) : Flow<DescriptorWritten?> {
    /**
     * Downstream emits happen inside the upstream's collect, so they run in its context.
     */
    override suspend fun collect(collector: FlowCollector<DescriptorWritten?>) {
        flow.collect(Collector(collector))
    }

    class Collector<T>(private val collector: FlowCollector<DescriptorWritten?>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Null never matches, so no null is emitted despite the nullable type.
            if (value is DescriptorWritten) {
                collector.emit(value)
            }
        }
    }
}
