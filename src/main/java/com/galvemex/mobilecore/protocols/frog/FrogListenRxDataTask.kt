/*
 * Runs Frog.listenForRxData over the given RX notification flow, suspending as long as that call
 * does.
 */
package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.Flow

internal class FrogListenRxDataTask(private val frog: Frog, private val rxDataNotificationsFlow: Flow<UByteArray>) {
    suspend operator fun invoke() {
        frog.listenForRxData(rxDataNotificationsFlow)
    }
}
