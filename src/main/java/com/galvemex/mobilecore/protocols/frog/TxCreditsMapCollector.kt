/*
 * Converts each byte array with toCreditsInt and emits the result to the wrapped collector.
 */
package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.FlowCollector

internal class TxCreditsMapCollector(private val collector: FlowCollector<Int>) : FlowCollector<UByteArray> {

    override suspend fun emit(value: UByteArray) {
        collector.emit(value.toCreditsInt())
    }
}
