/*
 * Tears down a Frog session: base dispose first, a host-disconnect write only while connected,
 * then notification unregistering, cancellation of the three listener jobs, clearing the state and
 * returning the disconnect result.
 */
package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.bluetooth.BleConnectionState
import com.galvemex.mobilecore.bluetooth.gatt.FrogService
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException

internal class FrogDisposeSequence(
    private val frog: Frog,
    private val state: Frog.State,
    // Base class dispose, run before the FroG teardown
    private val disposeSuper: suspend () -> Unit,
) {

    suspend operator fun invoke(): Result<Unit> {
        disposeSuper()

        if (frog.device.connectionState.value == BleConnectionState.CONNECTED) {
            // A timeout or a failed write is ignored, so teardown continues either way.
            withTimeoutOrNull(1_000) {
                FrogDisposeTxWrite(frog = frog).invoke()
            }
        }

        frog.device.unregisterForNotifications(FrogService.rxDataCharacteristic)
        frog.device.unregisterForNotifications(FrogService.txCreditsCharacteristic)

        // This java.util.concurrent type is what kotlinx coroutines aliases as
        // CancellationException, so cancel accepts it.
        val exception = CancellationException("FroG has been disposed")

        state.listenForTxCreditsJob.cancel(cause = exception)
        state.listenForRxDataJob.cancel(cause = exception)
        state.listenForTxDataJob.cancel(cause = exception)

        frog.state = null
        return frog.device.disconnect()
    }
}
