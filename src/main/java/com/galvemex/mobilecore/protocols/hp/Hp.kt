/*
 * Splits each list of requests into multi-command PDUs that go out through outDown, and gathers
 * incoming PDUs into a single response list, or a failure, that comes out through outUp. Packing
 * and unpacking share hpResponseBuffer. Packing takes each command's sequence number from it, and
 * unpacking gathers responses there until the buffer reports completion. Each output channel
 * starts its producer coroutine in the given scope the first time it is accessed. Because the
 * input channels are rendezvous channels, a send into inDown or inUp suspends until that producer
 * receives the value.
 */
package com.galvemex.mobilecore.protocols.hp

import com.galvemex.mobilecore.protocols.errors.HpMultipleRequestsError
import com.galvemex.mobilecore.protocols.errors.HpNackError
import com.galvemex.mobilecore.protocols.hp.command.HpCommandRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.protocols.hp.command.HpMultiCommandRequest
import com.galvemex.mobilecore.protocols.hp.command.HpMultiCommandResponse
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import com.galvemex.mobilecore.utils.Disposable
import com.galvemex.mobilecore.utils.Resettable

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlin.Result
import kotlin.UByteArray

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

class Hp @AssistedInject constructor(
    @Assisted scope: CoroutineScope,
    @Assisted private val hpMultiCommandMaxPdu: Int,
) : Disposable, Resettable {

    internal val hpResponseBuffer: HpResponseBuffer = HpResponseBuffer()

    val inDown: Channel<List<HpRequest>> = Channel(capacity = Channel.RENDEZVOUS)
    val inUp: Channel<Result<UByteArray>> = Channel(capacity = Channel.RENDEZVOUS)

    val outUp: ReceiveChannel<Result<List<HpCommandResponse>>> by lazy {
        unpack(scope, inUp)
    }
    val outDown: ReceiveChannel<UByteArray> by lazy {
        pack(scope, inDown)
    }

    private fun unpack(
        scope: CoroutineScope,
        inUp: ReceiveChannel<Result<UByteArray>>
    ): ReceiveChannel<Result<List<HpCommandResponse>>> = scope.produce {
        // Each upstream PDU adds to the responses already buffered. A result is emitted only once
        // the buffer reports that the response is complete.
        for (hpMcpResult in inUp) {
            try {

                // The first getOrThrow rethrows a failure reported upstream, and the second
                // rethrows a decoding failure. Both cases go to the catch block.
                val hpCommandResponses = HpMultiCommandResponse.from(hpMcpResult.getOrThrow()).getOrThrow()

                hpResponseBuffer.add(hpCommandResponses).getOrThrow()

                if (hpResponseBuffer.isResponseComplete()) {
                    // If any response was a NACK, the whole batch fails with every result
                    // collected so far, and the first NACK is the cause.
                    val networkCommandResult = (if (hpResponseBuffer.containsNack)
                        Result.failure<List<HpCommandResponse>>(
                            HpMultipleRequestsError(
                                results = hpResponseBuffer.results,
                                cause = HpNackError(
                                    hpCommandResponse = hpResponseBuffer.nacks.first()
                                )
                            )
                        )
                            .also {
                                // Sequence numbering restarts only on the NACK path. The collected
                                // responses are cleared below in both paths.
                                hpResponseBuffer.resetSequenceNumber()
                            }
                    else
                        Result.success(hpResponseBuffer.responses.toList())
                    )
                        .also {
                            hpResponseBuffer.reset()
                        }
                    send(networkCommandResult)
                }

            } catch (e: Exception) {
                // The results gathered so far plus this exception are captured before reset()
                // clears both the buffer and the sequence numbering.
                val commandResults = hpResponseBuffer.results.plus(Result.failure<HpCommandResponse>(e))
                reset()
                send(
                    Result.failure<List<HpCommandResponse>>(
                        HpMultipleRequestsError(
                            results = commandResults,
                            cause = e
                        )
                    )
                )
            }
        }
    }

    private fun pack(scope: CoroutineScope, inDown: ReceiveChannel<List<HpRequest>>) = scope.produce {
        for (hpRequests: List<HpRequest> in inDown) {
            for (hpMultiCommandReq: HpMultiCommandRequest in hpRequests.toHpMultiCommandRequests()) {
                send(hpMultiCommandReq.pdu)
            }
        }
    }

    /**
     * Packs requests greedily and in order. With hpMultiCommandMaxPdu 20 and response lengths of
     * 10 each, the first two requests share a PDU because their sum of 20 fits, and the third
     * starts a new one because 30 does not. Request lengths are checked the same way.
     */
    private fun List<HpRequest>.toHpMultiCommandRequests(): MutableList<HpMultiCommandRequest> {
        val hpMultiCmdRequests = mutableListOf<HpMultiCommandRequest>()
        var hpCommandRequests = mutableListOf<HpCommandRequest>()

        var responseSumLen = 0
        var requestSumLen = 0

        for (hpRequest in this) {

            // Each command takes its sequence number from the same buffer that unpack fills and
            // resets.
            val reqMultiCommand = HpCommandRequest(
                hpCommandType = hpRequest.hpCommandType,
                sequenceNumber = hpResponseBuffer.nextSequenceNumber,
                payload = Payload(data = hpRequest.data)
            )

            // The expected response size is the 4-byte response header plus the content size the
            // request declares.
            val responseLen = SINGLE_HP_RESPONSE_HEADER_SIZE_BYTES + hpRequest.expectedResponseContentSize

            requestSumLen += reqMultiCommand.totalLength
            responseSumLen += responseLen

            // The sums already include the current request. On overflow, the earlier commands are
            // flushed and the sums restart from this request alone. A single request that is too
            // large still gets a PDU of its own, because the check needs a non-empty batch.
            if (hpCommandRequests.isNotEmpty() && fitsIntoMultiCommandRequest(requestSumLen, responseSumLen) == false) {
                hpMultiCmdRequests += HpMultiCommandRequest(hpCommandRequests = hpCommandRequests)
                hpCommandRequests = mutableListOf()
                requestSumLen = reqMultiCommand.totalLength
                responseSumLen = responseLen
            }

            hpCommandRequests += reqMultiCommand
        }

        // This flushes the last batch. An empty request list yields no PDUs, so pack sends
        // nothing.
        if (hpCommandRequests.isNotEmpty()) {
            hpMultiCmdRequests += HpMultiCommandRequest(hpCommandRequests = hpCommandRequests)
        }

        return hpMultiCmdRequests
    }

    override suspend fun dispose() {

        outDown.cancel()
        outUp.cancel()

        inUp.cancel()
        inDown.cancel()
    }

    override suspend fun reset() {
        // Clears both the collected responses and the sequence numbering.
        hpResponseBuffer.reset()
        hpResponseBuffer.resetSequenceNumber()
    }

    private fun fitsIntoMultiCommandRequest(requestLength: Int, responseLength: Int): Boolean {
        // Both the request total and the expected response total must be within the limit. Equal
        // to the limit counts as fitting.
        return hpMultiCommandMaxPdu >= requestLength && hpMultiCommandMaxPdu >= responseLength
    }

    companion object {
        const val MAX_SINGLE_COMMAND_SIZE_DEFAULT = 139
        const val MAX_MULTI_COMMAND_SIZE_DEFAULT = 293

        const val SINGLE_HP_REQUEST_HEADER_SIZE_BYTES = 3
        const val SINGLE_HP_RESPONSE_HEADER_SIZE_BYTES = 4
    }
}
