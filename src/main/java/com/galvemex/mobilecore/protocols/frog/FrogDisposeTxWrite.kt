/*
 * Builds a host-disconnect frame whose single payload byte is the HOST disconnection reason and
 * writes its raw bytes to the TX data characteristic, returning the write Result without throwing.
 */
package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.bluetooth.gatt.FrogService
import com.galvemex.mobilecore.protocols.frog.frames.DisconnectFrame
import com.galvemex.mobilecore.protocols.frog.frames.HostDisconnectFrame

internal class FrogDisposeTxWrite(private val frog: Frog) {
    suspend operator fun invoke(): Result<Unit> {
        val hostDisconnect =
            HostDisconnectFrame(
                ubyteArrayOf(DisconnectFrame.DisconnectionReason.HOST.reason)
            )

        return frog.device.writeValue(FrogService.txDataCharacteristic, hostDisconnect.raw)
    }
}
