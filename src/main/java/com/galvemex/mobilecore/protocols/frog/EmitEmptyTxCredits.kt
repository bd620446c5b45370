package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.FlowCollector

/**
 * combine emits nothing until every source has emitted once; this seed stops a silent credits
 * characteristic from blocking it.
 */
internal suspend fun FlowCollector<UByteArray>.emitEmptyTxCredits() {
    // Start with an empty value so the combined flow can evaluate before the
    // credits characteristic has produced anything.
    emit(ubyteArrayOf())
}
