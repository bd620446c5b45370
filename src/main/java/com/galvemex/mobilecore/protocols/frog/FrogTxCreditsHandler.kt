/*
 * Adds received tx credits to the shared count, then logs the amount and resulting total.
 */
package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal suspend fun Frog.handleTxCredits(txCreditsFlow: MutableStateFlow<Int>, value: Int) {
    txCreditsFlow.update { it + value }
    logger.logCreditsReceived(value, txCreditsFlow.value)
}
