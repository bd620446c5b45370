/*
 * Puts one fragment on the fragmentation stage's downward channel and reports success once send
 * returns.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.protocols.errors.ProtocolRouterUnexpectedError

import java.util.concurrent.CancellationException

internal suspend fun ProtocolRouter.sendFragment(state: ProtocolRouter.State, data: UByteArray): Result<Unit> {
    try {
        state.fragmentation.inDown.send(data)
        return Result.success(Unit)
    } catch (ex: CancellationException) {
        // Cancellation becomes a logged ProtocolRouterUnexpectedError failure instead of being
        // rethrown.
        return ProtocolRouterUnexpectedError(ex.message ?: "")
            .also { error -> logger.logProtocolRouterError(error) }
            .let { error -> Result.failure(error) }
    }
}
