/*
 * Sends a batch of HP requests down the hp stage and waits for that stage's reply on outUp.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.protocols.errors.ProtocolRouterUnexpectedError
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse

import java.util.concurrent.CancellationException

internal suspend fun ProtocolRouter.sendHpRequests(
    state: ProtocolRouter.State,
    hpRequests: List<HpRequest>
): Result<List<HpCommandResponse>> {
    try {
        // One send of the whole list is paired with one receive, and the received Result is
        // returned as it is, failures included.
        state.hp.inDown.send(hpRequests)
        return state.hp.outUp.receive().also { result ->
            logger.logHpRequestsResults(result)
        }
    } catch (ex: CancellationException) {
        // Cancellation while sending or waiting becomes a logged ProtocolRouterUnexpectedError
        // failure.
        return ProtocolRouterUnexpectedError(ex.message ?: "")
            .also { error -> logger.logProtocolRouterError(error) }
            .let { error -> Result.failure(error) }
    }
}
