/*
 * Runs Frog.listenForTxCredits with the TX credit notifications and a MutableStateFlow<Int> of
 * credits, suspending as long as that call does.
 */
package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class FrogListenTxCreditsTask(
    private val frog: Frog,
    private val txCreditsNotificationsFlow: Flow<UByteArray>,
    private val txCreditsFlow: MutableStateFlow<Int>
) {
    suspend operator fun invoke() {
        frog.listenForTxCredits(
            txCreditsNotificationsFlow,
            txCreditsFlow
        )
    }
}
