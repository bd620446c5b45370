package com.galvemex.mobilecore.protocols.packets

import com.galvemex.mobilecore.protocols.ProtocolType
import com.galvemex.mobilecore.protocols.errors.HpWrongProtocolIdError
import com.galvemex.mobilecore.protocols.packets.parts.Header
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import com.galvemex.mobilecore.protocols.packets.parts.Tail
import com.galvemex.mobilecore.protocols.protocolCheck
import com.galvemex.mobilecore.utils.SanityChecker
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

/**
 * HP packet
 *
 * @property payload Details see [Payload]
 */
class HpPacket(override val payload: Payload) : Packet {
    /**
     * An HP PDU is the protocol id byte followed directly by the payload, with no size limits
     * checked here.
     */
    companion object : SanityChecker {
        /**
         * Parses the incoming PDU.
         *
         * @return A [Result] containing either a [HpPacket] or [Exception]
         */
        fun from(pdu: UByteArray): Result<HpPacket> {
            // Only the protocol id is verified, so a PDU holding just the id yields an empty
            // payload.
            return sanityCheck(pdu)
                .map {
                    val payload = readPayload(pdu)
                    HpPacket(payload)
                }
        }

        /**
         * Checks if the PDU has the correct protocol id
         */
        override fun sanityCheck(data: UByteArray): Result<Unit> {
            return when {
                !data.protocolCheck(ProtocolType.HP) ->
                    failure(HpWrongProtocolIdError(data.firstOrNull()))

                else -> success(Unit)
            }
        }

        /**
         * @return payload of the HP PDU
         */
        private fun readPayload(pdu: UByteArray): Payload {
            // Index 0 is the protocol id; everything after it is payload, even when that is
            // nothing.
            return Payload(pdu.slice(1 until pdu.size).toUByteArray())
        }
    }

    /**
     * Header contains protocol identifier only.
     */
    override val header: Header by lazy { Header(ProtocolType.HP.toUByteArray()) }

    /**
     * PDU has no padding
     */
    override val tail: Tail by lazy { Tail() }
}
