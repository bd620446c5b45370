/*
 * Builds a host disconnect frame from a raw PDU, and from returns null when
 * DisconnectFrame.sanitySizeCheck rejects it for one content byte.
 */
package com.galvemex.mobilecore.protocols.frog.frames

/**
 * FROG HOST DISCONNECT PDU
 */
internal class HostDisconnectFrame(content: UByteArray) :
    DisconnectFrame(content) {
    companion object {
        private const val CONTENT_SIZE = 1
        fun from(pdu: UByteArray) = if (DisconnectFrame.sanitySizeCheck(pdu, CONTENT_SIZE)) {
            HostDisconnectFrame(
                pdu.copyContent(
                    CONTENT_SIZE
                )
            )
        } else null
    }
}
