package com.galvemex.mobilecore.protocols.packets

import com.galvemex.mobilecore.protocols.ProtocolType
import com.galvemex.mobilecore.protocols.errors.NotificationWrongProtocolIdError
import com.galvemex.mobilecore.protocols.packets.parts.Header
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import com.galvemex.mobilecore.protocols.packets.parts.Tail
import com.galvemex.mobilecore.protocols.protocolCheck
import com.galvemex.mobilecore.utils.SanityChecker
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

/**
 * Notification packet
 *
 * @property payload Details see [Payload]
 */
class NotificationPacket(override val payload: Payload) : Packet {
    /**
     * A notification PDU is only the protocol id byte followed by the payload, with no length or
     * sequence fields.
     */
    companion object : SanityChecker {
        /**
         * Parses the incoming PDU.
         *
         * @return A [Result] containing either a [NotificationPacket] or [Exception]
         */
        fun from(pdu: UByteArray): Result<NotificationPacket> {
            // Parsing only happens when the protocol id matches; any length, including a bare id
            // byte, is accepted.
            return sanityCheck(pdu)
                .map {
                    val payload = readPayload(pdu)
                    NotificationPacket(payload)
                }
        }

        /**
         * Checks if the PDU has the correct protocol id
         */
        override fun sanityCheck(data: UByteArray): Result<Unit> {
            return when {
                !data.protocolCheck(ProtocolType.NOTIFICATION) ->
                    failure(NotificationWrongProtocolIdError(data.firstOrNull()))

                else -> success(Unit)
            }
        }

        /**
         * @return payload of the notification PDU
         */
        private fun readPayload(pdu: UByteArray): Payload {
            // Skips the single id byte; a one-byte PDU gives an empty payload.
            return Payload(pdu.sliceArray(1 until pdu.size))
        }
    }

    /**
     * Header contains protocol identifier only.
     */
    override val header: Header by lazy { Header(ProtocolType.NOTIFICATION.toUByteArray()) }

    /**
     * PDU has no padding
     */
    override val tail: Tail by lazy { Tail() }
}
