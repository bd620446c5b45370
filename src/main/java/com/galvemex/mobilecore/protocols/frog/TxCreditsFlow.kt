/*
 * Wraps a byte-array flow so that each emitted array reaches collectors as a credit count.
 */
package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TxCreditsFlow(private val source: Flow<UByteArray>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(TxCreditsMapCollector(collector))
    }
}
