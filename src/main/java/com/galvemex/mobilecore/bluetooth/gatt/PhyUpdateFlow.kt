/*
 * Narrows an untyped event flow to PhyUpdate values by wrapping the downstream collector.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the PhyUpdate events of the wrapped flow.
class PhyUpdateFlow(private val flow: Flow<Any>) : Flow<PhyUpdate?> {
    /**
     * An exception thrown by the downstream collector propagates back through this call into the
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<PhyUpdate?>) {
        flow.collect(Collector(collector))
    }

    class Collector<T>(private val collector: FlowCollector<PhyUpdate?>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Null and other event types fail this check and are dropped.
            if (value is PhyUpdate) {
                collector.emit(value)
            }
        }
    }
}
