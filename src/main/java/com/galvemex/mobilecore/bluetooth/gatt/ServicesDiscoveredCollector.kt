/*
 * Forwards to the wrapped collector only the upstream values that are ServicesDiscovered
 * instances.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards only ServicesDiscovered events downstream.
 */
public class ServicesDiscoveredCollector<T> (private val collector : FlowCollector<Any?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null and other event types are dropped without error.
        if (value is ServicesDiscovered) {
            collector.emit(value)
        }
    }
}
