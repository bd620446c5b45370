/*
 * Forwards to the wrapped collector only the upstream values that are ConnectionStateChanged
 * instances.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards only ConnectionStateChanged events downstream.
 */
public class ConnectionStateChangedCollector<T> (private val collector : FlowCollector<Any?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null and other event types are dropped without error, so upstream keeps emitting.
        if (value is ConnectionStateChanged) {
            collector.emit(value)
        }
    }
}
