/*
 * Filters an untyped event flow down to ConnectionStateChanged values via
 * ConnectionStateChangedCollector.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ConnectionStateChangedFlow (private val upstream : Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect starts a new upstream collection.
        upstream.collect(ConnectionStateChangedCollector(collector))
    }
}
