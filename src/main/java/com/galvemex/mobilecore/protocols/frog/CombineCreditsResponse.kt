package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.protocols.errors.FrogConnectionError
import com.galvemex.mobilecore.protocols.errors.FrogConnectionInvalidCreditsError

/**
 * Returns null while nothing decisive has arrived, so callers keep waiting; a disconnect takes
 * precedence over credits.
 */
internal fun Frog.combineCreditsResponse(
    txCredits: UByteArray,
    rxData: UByteArray
): Result<Int>? {
    return when {
        // If the disconnect characteristic is not empty
        // then R&S has sent a disconnect message and we
        // should report an error
        rxData.isNotEmpty() -> {
            // Failure of this (i.e. parsing a rxData here but it's in incorrect format) is unexpected
            val disconnectMessage = rxData.toDisconnectMessage()
            // Data that is not a recognised disconnect frame yields null, so the wait continues
            // instead of failing.
            if (disconnectMessage != null) {
                val error = FrogConnectionError.fromDisconnectFrame(disconnectMessage)
                logger.logError(error)
                Result.failure(error)
            } else {
                null
            }
        }

        // Wait for a non-empty credits array.
        // toCreditsInt returns -1 for a malformed value, so a
        // non-empty but invalid value of credits is reported
        // as an error in connection
        txCredits.isNotEmpty() -> {
            // Zero and the -1 from a wrong length both fail here; for example bytes 05 00 give 5
            // credits, bytes 00 00 give an error.
            val credits = txCredits.toCreditsInt()
                .takeIf { it > 0 }
            if (credits != null) {
                Result.success(credits)
            } else {
                val error = FrogConnectionInvalidCreditsError(creditsReceived = txCredits)
                logger.logError(error)
                Result.failure(error)
            }
        }

        else -> null
    }
}
