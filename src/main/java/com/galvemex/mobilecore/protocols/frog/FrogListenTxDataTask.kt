/*
 * Runs Frog.listenForTxData with the given credit state flow, suspending as long as that call
 * does.
 */
package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.MutableStateFlow

internal class FrogListenTxDataTask(
    private val frog: Frog,
    private val txCreditsFlow: MutableStateFlow<Int>
) {
    suspend operator fun invoke() {
        frog.listenForTxData(txCreditsFlow)
    }
}
