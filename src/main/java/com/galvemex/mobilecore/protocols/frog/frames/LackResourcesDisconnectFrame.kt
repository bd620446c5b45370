/*
 * Builds a lack-of-resources disconnect frame from a raw PDU, and from returns null when
 * DisconnectFrame.sanitySizeCheck rejects it for one content byte.
 */
package com.galvemex.mobilecore.protocols.frog.frames

internal class LackResourcesDisconnectFrame private constructor(value: UByteArray) :
    DisconnectFrame(value) {
    companion object {
        private const val CONTENT_SIZE = 1
        fun from(pdu: UByteArray) = if (DisconnectFrame.sanitySizeCheck(pdu, CONTENT_SIZE)) {
            LackResourcesDisconnectFrame(
                pdu.copyContent(
                    CONTENT_SIZE
                )
            )
        } else null
    }
}
