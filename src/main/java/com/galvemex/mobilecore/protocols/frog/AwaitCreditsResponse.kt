package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

/**
 * Runs the [initializationBlock], then awaits a response from R&S.
 * Either R&S will respond with some credits, which implies it is ready to connect, or R&S will send
 * some data on Xfer_Disconnect_Message, which implies that the connection failed.
 */
internal suspend fun Frog.waitForTxCreditsResponse(
    txCreditsFlow: Flow<UByteArray>,
    rxDataFlow: Flow<UByteArray>,
    initializationBlock: suspend () -> Unit
): Result<Int> {
    // Completes on the first non-null result: credits, a credits error or a disconnect error; it
    // suspends until one arrives.
    return combine(
        txCreditsFlow.onStart { emitEmptyTxCredits() },
        rxDataFlow.onStart { emitEmptyRxData() },
    ) { txCredits, rxData ->
        combineCreditsResponse(txCredits, rxData)
    }.onStart {
        // The block runs only after the collector is attached, so a reply it triggers is not
        // missed.
        runInitializationBlock(initializationBlock)
    }.filterNotNull()
        .first()
}
