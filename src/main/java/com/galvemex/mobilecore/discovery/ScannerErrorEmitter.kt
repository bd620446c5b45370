/*
 * Turns a scanner failure into a failed Result on the state's device flow, wrapping scan-start
 * errors in DiscoveryStartingError and passing other throwables through unchanged.
 */
package com.galvemex.mobilecore.discovery

import com.galvemex.mobilecore.bluetooth.scan.BluetoothScanStartError

internal class ScannerErrorEmitter(
    private val cause: Throwable,
) {
    suspend fun emitTo(state: DiscoveryServiceImpl.State) {
        val error = if (cause is BluetoothScanStartError) {
            DiscoveryStartingError(cause)
        } else {
            cause
        }

        state.internalDiscoveredDevicesFlow.emit(Result.failure(error))
    }
}
