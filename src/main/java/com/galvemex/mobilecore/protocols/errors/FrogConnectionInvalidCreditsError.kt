/*
 * Connection error that keeps the received credit bytes, whose hex form goes into the message, so
 * the rejected value shows up in logs.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.utils.toHexString
import kotlin.UByteArray

data class FrogConnectionInvalidCreditsError(
    val creditsReceived: UByteArray
) : FrogConnectionError() {
    override val message =
        "Connection failed because invalid credits received ${creditsReceived.toHexString()}"
}
