/*
 * Handles one received raw frame. When no response is pending, a control frame must decode as a
 * disconnect message, which disposes this Frog; any other control frame throws FrogNotInitialized.
 * Other frames collect in the response buffer until the response is complete, then are merged and
 * sent on outUp.
 */
package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.protocols.errors.FrogNotInitialized
import com.galvemex.mobilecore.protocols.frog.frames.ControlFrame
import com.galvemex.mobilecore.protocols.frog.frames.DataFrame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal suspend fun Frog.handleRxData(responseBuffer: FrogResponseBuffer, rxCreditsFlow: MutableStateFlow<Int>, rawFrame: UByteArray) {
    // A frame that looks like a control frame arriving mid-response is buffered as data.
    if (responseBuffer.isEmpty() && ControlFrame.isControlFrame(rawFrame)) {
        logger.logControlFrameReceived(rawFrame)
        // Only a disconnect message is accepted as a standalone control frame.
        rawFrame.toDisconnectMessage()?.let {
            logger.logDisconnectMessageReceived()
            dispose()
        } ?: throw FrogNotInitialized
        return
    }

    responseBuffer.add(rawFrame).onSuccess {
        if (responseBuffer.isResponseComplete()) {
            outUp.send(Result.success(with(DataFrame) { responseBuffer.frames.merge() }))
            responseBuffer.reset()
        }
    }.onFailure {
        responseBuffer.reset()
        notifyError(it)
    }

    // Rx credits grow by the frame's byte size even when buffering failed.
    rxCreditsFlow.update { it + rawFrame.size }
    sendNewlyAvailableRxCredits(rxCreditsFlow).onFailure { notifyError(it) }
}
