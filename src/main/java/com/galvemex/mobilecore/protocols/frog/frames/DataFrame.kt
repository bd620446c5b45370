/*
 * Splits outgoing data into a start frame, whose first byte announces the total size, plus
 * continuation frames sized by the MTU. It merges received frames back into data by dropping that
 * size byte.
 */
package com.galvemex.mobilecore.protocols.frog.frames

import com.galvemex.mobilecore.protocols.errors.FrogResponsePduTooBigError

sealed class DataFrame(val data: UByteArray) {
    companion object {
        // This is an estimate, as the actual payload can be lower if the MTU is lower
        private const val MTU_HEADER_SIZE = 3
        const val MAX_PAYLOAD_SIZE_V1 = 144

        @Throws(FrogResponsePduTooBigError::class)
        fun UByteArray.splitInDataFrames(mtu: Int): List<DataFrame> {
            // Example: an MTU of 23 gives frames of up to 20 bytes. So 50 bytes become a start
            // frame holding the size byte plus 19 bytes, then continuations of 20 and 11 bytes,
            // while 10 bytes fit in one 11-byte start frame.
            val (envelopePayloadSize, bodyPayloadSize) = getDataFrameLengths(this, mtu)

            // The total size is written as one byte, so data over 255 bytes cannot be announced.
            if (this.size > UByte.MAX_VALUE.toInt()) throw FrogResponsePduTooBigError(this.size)
            val envelope = StartDataFrame.fromData(
                ubyteArrayOf(this.size.toUByte()) + this.copyOfRange(
                    0, envelopePayloadSize
                )
            )

            // A body size of 0 means everything fit in the start frame, so no continuations are
            // made.
            val lastBodyFrameByteIndex: Int? =
                if (bodyPayloadSize <= 0) null else bodyPayloadSize
            val body = lastBodyFrameByteIndex?.let {
                this.copyOfRange(envelopePayloadSize, this.size)
                    .chunked(bodyPayloadSize)
                    .map { ContinuationDataFrame.fromData(it.toUByteArray()) }
            } ?: listOf()

            return listOf(envelope) + body
        }

        private fun getDataFrameLengths(
            data: UByteArray, mtu: Int
        ): Pair<Int, Int> {
            // With a large MTU this caps frames at 145 bytes, leaving the start frame 144 data
            // bytes after its size byte.
            val maxPayloadSize = minOf((mtu - MTU_HEADER_SIZE), (MAX_PAYLOAD_SIZE_V1 + 1))
            val maxEnvelopeSize = maxPayloadSize - 1
            return if (data.size <= maxEnvelopeSize) {
                Pair(data.size, 0)
            } else {
                Pair(maxEnvelopeSize, maxPayloadSize)
            }
        }

        internal fun List<DataFrame>.merge(): UByteArray {
            var data = UByteArray(0)
            this.forEach {
                data += it.data
            }
            // Drops the size byte at the front of the start frame.
            return data.copyOfRange(1, data.size)
        }
    }

    val size = data.size
}
