/*
 * Checks a fragment, logs it, then sends it through sendFragment within a fixed time limit.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.protocols.errors.ProtocolRouterSendFragmentTimeoutError
import com.galvemex.mobilecore.protocols.packets.Crc32Packet

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun ProtocolRouter.sendFragmentWithTimeout(state: ProtocolRouter.State, data: UByteArray): Result<Unit> {
    // If Crc32Packet.sanityCheck fails, its error is returned before any logging or sending.
    Crc32Packet.sanityCheck(data).exceptionOrNull()?.let { sanityCheckError ->
        return Result.failure(sanityCheckError)
    }

    logger.logSendFragment(data)

    val timeout = 2000L

    // If the 2000 ms limit passes, the null result is replaced by
    // ProtocolRouterSendFragmentTimeoutError, which carries the data and the limit.
    return withTimeoutOrNull(timeout) {
        sendFragment(state, data)
    } ?: Result.failure(ProtocolRouterSendFragmentTimeoutError(data, timeout))
}
