package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.FlowCollector

/**
 * Executes the [initializationBlock] when collection of the flow starts.
 */
internal suspend fun FlowCollector<Result<Int>>.runInitializationBlock(initializationBlock: suspend () -> Unit){
    // Runs inside onStart, so it happens after collection subscribes and before any value is
    // combined.
    initializationBlock()
}
