/*
 * Parses a FROG start data PDU: its first byte is the total message size and the remaining bytes
 * are the first part of the payload.
 */
package com.galvemex.mobilecore.protocols.frog.frames

import com.galvemex.mobilecore.protocols.errors.FrogResponsePduTooBigError

/** FROG START DATA PDU */
internal class StartDataFrame private constructor(
    val totalMessageSize: Int,
    partialPacketData: UByteArray
) :
    DataFrame(ubyteArrayOf(totalMessageSize.toUByte()) + partialPacketData) {
    companion object {
        /**
         * The size comes from one unsigned byte, so it lies in 0..255, and 145..255 throw here
         * before any frame is built.
         */
        private fun sanityCheck(totalMessageSize: Int) {
            // largest response PDU size that is accepted
            if (totalMessageSize > 144)
                throw FrogResponsePduTooBigError(totalMessageSize)
        }

        fun fromData(data: UByteArray): StartDataFrame {
            val totalMessageSize = data.first().toInt()
            sanityCheck(totalMessageSize)
            // For example, [32, a, b] gives size 32 and partial data [a, b], and the constructor
            // puts 32 back in front for DataFrame.
            val partialPacketData = data.copyOfRange(1, data.size)
            return StartDataFrame(totalMessageSize, partialPacketData)
        }
    }
}
