/*
 * Parses and rebuilds HP response frames, which add an acknowledgment byte after the sequence
 * number and mark the command id as a response by setting its lowest bit. from decodes raw bytes
 * into a typed response, and header re-encodes the same fields, so pdu, equality and hashing all
 * work on that re-encoded form.
 */
package com.galvemex.mobilecore.protocols.hp.command

import com.galvemex.mobilecore.protocols.packets.parts.Header
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import com.galvemex.mobilecore.utils.setBitAt
import com.galvemex.mobilecore.utils.unsetBitAt

class HpCommandResponse(
    val hpCommandType: HpCommandType,
    val sequenceNumber: Int,
    val ack: AckType,
    payload: Payload
) : HpCommand(payload) {
    companion object {
        private const val ACKNOWLEDGMENT_LENGTH = 1
        const val HEADER_LENGTH = LENGTH_LENGTH + ID_LENGTH + SEQUENCE_NUMBER_LENGTH + ACKNOWLEDGMENT_LENGTH

        /**
         * If this bit is set (meaning: the command byte is an odd number), this indicates that this is a response message.
         * That means that all command bytes in responses are odd numbers. The bit is removed when we pass the command up the chain.
         */
        private const val RESPONSE_BIT_INDEX = 0

        private const val ACKNOWLEDGMENT_INDEX = 3

        /**
         * Example: bytes 05 0B 07 00 AA BB pass the length check, look up command id 0A after
         * clearing bit 0, and give sequence number 7, ACK and payload AA BB. A failure from
         * HpCommandType.from is passed through unchanged.
         */
        fun from(pdu: UByteArray): Result<HpCommandResponse> {
            sanityCheck(pdu).onFailure { error ->
                return Result.failure(error)
            }

            val payload = pdu.getPayload()
            val sequenceNumber = getSequenceNumber(pdu)
            val hpCommandType = HpCommandType.from(getId(pdu).unsetBitAt(RESPONSE_BIT_INDEX))
            val ack = pdu.getAck()
            return hpCommandType.map {
                HpCommandResponse(it, sequenceNumber, ack, payload)
            }
        }

        private fun UByteArray.getAck(): AckType {
            return AckType.from(this[ACKNOWLEDGMENT_INDEX])
        }

        private fun UByteArray.getPayload(): Payload {
            return Payload(this.slice(HEADER_LENGTH until this.size).toUByteArray())
        }
    }

    override val header: Header by lazy {
        Header(
            ubyteArrayOf(
            (payload.data.size + 3).toUByte(),
            hpCommandType.id.setBitAt(RESPONSE_BIT_INDEX),
            sequenceNumber.toUByte(),
            ack.id
        ))
    }

    val isAck: Boolean
        get() = ack == AckType.ACK

    /**
     * Compares the re-encoded bytes, so a response whose unknown acknowledgment code was read as
     * NACK equals a genuine NACK with the same other fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpCommandResponse) return false

        return this.pdu.contentEquals(other.pdu)
    }

    override fun hashCode(): Int {
        return pdu.contentHashCode()
    }

    override fun toString(): String {
        return "HpCommandResponse(hpCommandType=$hpCommandType, sequenceNumber=$sequenceNumber, ack=$ack)"
    }
}
