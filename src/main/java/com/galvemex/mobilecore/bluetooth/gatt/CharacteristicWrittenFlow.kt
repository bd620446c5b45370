/*
 * Narrows an untyped event flow to CharacteristicWritten values by wrapping each downstream
 * collector in a filtering Collector.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the CharacteristicWritten events of the wrapped flow.
class CharacteristicWrittenFlow(private val flow: Flow<Any>) : Flow<CharacteristicWritten?> {
    /**
     * Every collect call starts a new collection of the wrapped flow, so collectors share no
     * state.
     */
    override suspend fun collect(collector: FlowCollector<CharacteristicWritten?>) {
        flow.collect(Collector(collector))
    }

    class Collector<T>(private val collector: FlowCollector<CharacteristicWritten?>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Null fails this test, so only non-null events pass and all others are dropped
            // silently.
            if (value is CharacteristicWritten) {
                collector.emit(value)
            }
        }
    }
}
