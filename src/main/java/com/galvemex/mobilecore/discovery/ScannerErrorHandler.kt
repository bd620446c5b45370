/*
 * Sends a scanner exception to the current state, if there is one, as an error emitted under the
 * service's state lock.
 */
package com.galvemex.mobilecore.discovery

internal class ScannerErrorHandler(
    private val discoveryService: DiscoveryServiceImpl
) {
    suspend fun handle(e: Throwable) {
        discoveryService.stateWithLockOrNull { ScannerErrorEmitter(e).emitTo(it) }
    }
}
