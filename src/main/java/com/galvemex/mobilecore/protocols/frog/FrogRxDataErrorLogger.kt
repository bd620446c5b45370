/*
 * Passes a receive-side error straight to the Frog's logger.
 */
package com.galvemex.mobilecore.protocols.frog

internal fun Frog.logRxDataError(error: Throwable) {
    logger.logError(error)
}
