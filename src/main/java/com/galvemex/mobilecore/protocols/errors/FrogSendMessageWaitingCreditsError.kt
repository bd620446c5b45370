/*
 * Reports a send that timed out while waiting for FroG credits.
 */
package com.galvemex.mobilecore.protocols.errors

internal class FrogSendMessageWaitingCreditsError : FrogError() {
    override val message = "Error sending message as a timeout happened while waiting for credits"
}
