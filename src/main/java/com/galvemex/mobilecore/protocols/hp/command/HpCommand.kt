/*
 * Base for HP command frames, whose bytes start with a length, a command id and a sequence number,
 * followed by a subclass-specific header tail and the payload. The companion reads those fixed
 * fields from a raw frame and checks that the declared length matches the frame size before a
 * subclass parses the rest.
 */
package com.galvemex.mobilecore.protocols.hp.command

import com.galvemex.mobilecore.protocols.errors.HpCommandIncorrectLengthError
import com.galvemex.mobilecore.protocols.packets.parts.Header
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import com.galvemex.mobilecore.utils.SanityChecker

abstract class HpCommand(val payload: Payload) {

    companion object: SanityChecker {
        const val ID_LENGTH = 1
        const val SEQUENCE_NUMBER_LENGTH = 1
        const val LENGTH_LENGTH = 1

        private const val LENGTH_INDEX = 0
        private const val ID_INDEX = LENGTH_INDEX + LENGTH_LENGTH
        private const val SEQUENCE_NUMBER_INDEX = ID_INDEX + ID_LENGTH

        private fun getLength(pdu: UByteArray): Int {
            return pdu[LENGTH_INDEX].toInt()
        }

        fun getSequenceNumber(pdu: UByteArray): Int {
            return pdu[SEQUENCE_NUMBER_INDEX].toInt()
        }

        fun getId(pdu: UByteArray): UByte {
            return pdu[ID_INDEX]
        }

        /**
         * For example, a frame whose first byte is 5 must be exactly 6 bytes long.
         */
        override fun sanityCheck(data: UByteArray): Result<Unit> {
            // The length does not include the length field itself.
            if (data.size != getLength(data) + LENGTH_LENGTH) {
                return Result.failure(HpCommandIncorrectLengthError)
            }
            return Result.success(Unit)
        }
    }

    /**
     * Rebuilt on every access by joining the subclass header and the payload.
     */
    val pdu: UByteArray
        get() = header.data + payload.data

    abstract val header: Header
}
