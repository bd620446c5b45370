/*
 * Logs an HP request batch, then runs sendHpRequests under a limit worked out from that batch.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.common.ProtocolRouterTimeout
import com.galvemex.mobilecore.protocols.errors.ProtocolRouterSendTimeoutError
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun ProtocolRouter.sendHpRequestsWithTimeout(
    state: ProtocolRouter.State,
    hpRequests: List<HpRequest>
): Result<List<HpCommandResponse>> {
    logger.logHpRequests(hpRequests)

    // An empty batch succeeds with no responses and never touches the hp channels, though it is
    // still logged.
    if (hpRequests.isEmpty()) return Result.success(emptyList())

    // The limit comes from ProtocolRouterTimeout for this list instead of being fixed like the
    // fragment path's 2000 ms.
    val timeout = ProtocolRouterTimeout.getHpSendTimeoutMs(hpRequests)

    // When the limit expires, withTimeoutOrNull returns null, which becomes
    // ProtocolRouterSendTimeoutError carrying the requests and the limit.
    return withTimeoutOrNull(timeout) {
        sendHpRequests(state, hpRequests)
    } ?: Result.failure(ProtocolRouterSendTimeoutError(hpRequests, timeout))
}
