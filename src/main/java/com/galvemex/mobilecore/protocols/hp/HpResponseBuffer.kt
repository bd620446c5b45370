/*
 * Collects HP command responses and tracks which sequence numbers still await a reply. Each read
 * of nextSequenceNumber registers a number, and add checks every incoming response against those
 * numbers in order. isResponseComplete becomes true once none remain, and results, containsNack
 * and nacks then split the acks from the nacks.
 */
package com.galvemex.mobilecore.protocols.hp

import com.galvemex.mobilecore.protocols.errors.HpNackError
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.protocols.hp.command.HpMultiCommandResponse
import com.galvemex.mobilecore.utils.ResponseBuffer

class HpResponseBuffer : ResponseBuffer<HpCommandResponse, HpMultiCommandResponse> {
    private val hpSequenceNumber = HpSequenceNumber()

    override val responses = mutableListOf<HpCommandResponse>()

    val nextSequenceNumber: Int
        get() = hpSequenceNumber.next

    /**
     * Clears only the stored responses; numbers still awaited stay pending until
     * resetSequenceNumber is called.
     */
    override suspend fun reset() {
        responses.clear()
    }

    fun resetSequenceNumber() {
        hpSequenceNumber.reset()
    }

    val results: List<Result<HpCommandResponse>>
        get() = responses.map { if (it.isAck) Result.success(it) else Result.failure(HpNackError(it)) }

    val containsNack: Boolean
        get() = responses.any { !it.isAck }

    val nacks: List<HpCommandResponse>
        get() = responses.filter { !it.isAck }

    /**
     * Stops at the first response whose sequence number fails the check, and responses before it
     * in the same batch stay stored.
     */
    override fun add(response: HpMultiCommandResponse): Result<Unit> {
        response.hpCommandResponses.forEach {
            hpSequenceNumber.check(it.sequenceNumber).onFailure { error ->
                return Result.failure(error)
            }

            responses.add(it)
        }

        return Result.success(Unit)
    }

    override fun isResponseComplete(): Boolean {
        return hpSequenceNumber.checkComplete()
    }
}
