/*
 * Splits outgoing byte arrays into numbered FragmentPacket PDUs and reassembles incoming fragments
 * into whole responses. On the way down, pack runs each SDU through split, which rejects oversized
 * input and otherwise sends the fragments in order. On the way up, unpack parses each fragment
 * into a shared FragmentationResponseBuffer. Once the buffer reports completion, its contents are
 * merged, the buffer is cleared, and the result goes to directFragmentReceiver if that flow has
 * subscribers, or else to the produced channel. A fragment that fails to parse clears the buffer
 * and its error is routed the same way.
 */
package com.galvemex.mobilecore.protocols.fragmentation

import com.galvemex.mobilecore.protocols.Protocol
import com.galvemex.mobilecore.protocols.errors.FragmentationBigSduError
import com.galvemex.mobilecore.protocols.packets.FragmentPacket
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.collections.slice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Fragmentation protocol
 *
 * Splits and buffers data.
 */
class Fragmentation @AssistedInject constructor(
    @Assisted scope: CoroutineScope,
    @Assisted private val directFragmentReceiver: MutableSharedFlow<Result<UByteArray>>,
) : Protocol(scope) {

    companion object {
        const val MAX_PAYLOAD_SIZE = 142
        private const val MAX_AMOUNT_OF_FRAGMENTS = 128

        /**
         * Splits a byte array into fragments
         */
        private fun split(
            sdu: UByteArray,
            payloadSize: Int,
            maxSduSize: Int
        ): Result<List<FragmentPacket>> {
            val sanityCheck = sanityCheck(sdu, payloadSize)
            if (sanityCheck.isFailure) {
                return Result.failure(sanityCheck.exceptionOrNull()!!)
            }
            // The first fragment holds the whole SDU when it fits in one payload, otherwise only
            // its first maxSduSize bytes. Since pack passes 140 here, a 300-byte SDU gives 140
            // bytes, then 142 and 18 from the chunked remainder, with sequence numbers 0 to 2 and
            // moreData false only on the last.
            val firstSegment = if (sdu.size <= payloadSize) {
                sdu.slice(sdu.indices)
            } else {
                sdu.slice(0 until maxSduSize)
            }.toMutableList()
            val remainingSegments = if (sdu.size <= payloadSize) {
                listOf<UByte>()
            } else {
                sdu.slice(maxSduSize until sdu.size)
            }.toMutableList()
                .chunked(payloadSize)
                .map { it.toMutableList() }
                .toMutableList()
            // Inserting the first segment at index 0 makes it sequence number 0; an empty SDU
            // still produces this single fragment with an empty payload.
            remainingSegments.add(0, firstSegment)
            val result = remainingSegments
                .mapIndexed { index, fragment ->
                    FragmentPacket(
                        sequenceNumber = index,
                        moreData = index != remainingSegments.size - 1,
                        payload = Payload(fragment.toUByteArray()),
                        totalLength = sdu.size
                    )
                }
            return Result.success(result)
        }

        private fun sanityCheck(sdu: UByteArray, payloadSize: Int): Result<Unit> {
            if (sdu.size > maxSduSize(payloadSize)) return Result.failure(
                FragmentationBigSduError(
                    actual = sdu.size,
                    max = maxSduSize(payloadSize)
                )
            )
            return Result.success(Unit)
        }

        private fun maxSduSize(payloadSize: Int): Int {
            // With 142 and 128 this gives 18174, exactly what fits when the first fragment carries
            // 140 bytes and the other 127 carry 142 each.
            return (payloadSize * MAX_AMOUNT_OF_FRAGMENTS) - 2
        }
    }

    private val smallPayloadSize: Int by lazy {
        140
    }

    private val responseBuffer = FragmentationResponseBuffer()

    override fun CoroutineScope.unpack(inUp: ReceiveChannel<Result<UByteArray>>) =
        produce<Result<UByteArray>> {
            for (receivedBytes in inUp) {
                receivedBytes.onSuccess { packetBytes ->
                    handleFragmentReceived(packetBytes)
                }
                // This is checked after every received item, including failed ones. Resetting
                // before delivery means the next fragment starts a new response.
                if (responseBuffer.isResponseComplete()) {
                    val adlPdu = Result.success(responseBuffer.merge())
                    reset()
                    if (isDirectFragmentationAccessInUse()) directFragmentReceiver.emit(adlPdu) else send(
                        adlPdu
                    )
                }
            }
        }

    /**
     * Notice that if any fragment parsing fails, the entire ADL response will fail
     */
    private suspend fun ProducerScope<Result<UByteArray>>.handleFragmentReceived(data: UByteArray) {
        val fragmentPacket = FragmentPacket.from(data)
        fragmentPacket.onSuccess { responseBuffer.add(it) }
        fragmentPacket.onFailure {
            // Discards any partial response so later fragments are not merged with stale ones.
            reset()
            if (isDirectFragmentationAccessInUse()) directFragmentReceiver.emit(Result.failure(it)) else send(
                Result.failure(it)
            )
        }
    }

    private fun isDirectFragmentationAccessInUse(): Boolean {
        // Routing is decided at each delivery, so attaching a collector redirects later responses
        // away from the produced channel.
        return directFragmentReceiver.subscriptionCount.value > 0
    }

    override suspend fun reset() {
        responseBuffer.reset()
    }

    override fun CoroutineScope.pack(inDown: ReceiveChannel<UByteArray>): ReceiveChannel<UByteArray> =
        produce {
            for (adlPacket in inDown) {
                split(adlPacket, MAX_PAYLOAD_SIZE, smallPayloadSize)
                    .onSuccess { fragments ->
                        fragments.forEach { fragmentPacket ->
                            send(fragmentPacket.pdu)
                        }
                    }
                    .onFailure {
                        // An oversize SDU produces no fragments; its error is sent upward on inUp
                        // instead of downstream.
                        inUp.send(Result.failure(it))
                    }
            }
        }
}
