/*
 * Filters an untyped event flow down to RssiRead values via RssiReadCollector.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RssiReadFlow (private val upstream : Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect starts a new upstream collection.
        upstream.collect(RssiReadCollector(collector))
    }
}
