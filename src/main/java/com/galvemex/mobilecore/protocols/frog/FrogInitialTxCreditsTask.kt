/*
 * Opens the link by writing a connect frame to the TX data characteristic, then grants receive
 * credits; either failure throws through getOrThrow and skips the later steps.
 */
package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.bluetooth.gatt.FrogService
import com.galvemex.mobilecore.protocols.frog.frames.ConnectFrame

internal class FrogInitialTxCreditsTask(private val frog: Frog) {

    suspend operator fun invoke() {
        frog.logger.logConnectFrame()
        frog.device.writeValue(FrogService.txDataCharacteristic, connectFrame.raw).getOrThrow()

        val credits = 65535
        frog.logger.logInitialCredits(credits)
        frog.sendRxCredits(credits).getOrThrow()
    }

    private val connectFrame = ConnectFrame()
}
