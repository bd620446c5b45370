/*
 * Forwards to the wrapped collector only upstream values that are RssiRead, so nulls and other
 * events are dropped.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards only RssiRead events downstream.
 */
public class RssiReadCollector<T> (private val collector : FlowCollector<Any?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value is RssiRead) {
            collector.emit(value)
        }
    }
}
