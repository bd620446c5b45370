/*
 * Base for a protocol endpoint holding two rendezvous channels, raw bytes in inDown and bytes or
 * failures in outUp; dispose cancels both.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.utils.Disposable
import kotlin.Result
import kotlin.UByteArray
import kotlinx.coroutines.channels.Channel

abstract class BottomProtocol : Disposable {

    val inDown = Channel<UByteArray>()
    val outUp = Channel<Result<UByteArray>>()

    override suspend fun dispose() {
        inDown.cancel()
        outUp.cancel()
    }

}
