/*
 * Hands out request sequence numbers and queues each one, so replies are matched first-in,
 * first-out against that queue; check consumes the oldest pending number.
 */
package com.galvemex.mobilecore.protocols.hp

import com.galvemex.mobilecore.protocols.errors.HpNoResponseExpectedError
import com.galvemex.mobilecore.protocols.errors.HpSequenceNumberNotInLineError

/**
 * This class keeps track of the next sequence number, and checks incoming command sequence numbers to ensure responses follow requests.
 */
class HpSequenceNumber(private val max: Int = 255) {
    private val sequenceNumbers = mutableListOf<Int>()
    private var nextSequenceNumber = 0

    fun check(sequenceNumber: Int): Result<Unit> {
        if (checkComplete()) {
            return Result.failure(HpNoResponseExpectedError)
        }

        // The pending number is removed even when it does not match, so a mismatch also drops it
        // from the queue.
        if (sequenceNumbers.removeFirst() != sequenceNumber) {
            return Result.failure(HpSequenceNumberNotInLineError)
        }
        return Result.success(Unit)
    }

    fun checkComplete(): Boolean {
        return sequenceNumbers.isEmpty()
    }

    fun reset() {
        sequenceNumbers.clear()
        nextSequenceNumber = 0
    }

    val next: Int
        get() {
        val result = nextSequenceNumber
        // With max 255 the values run 0, 1, …, 255 and then wrap to 1, so 0 is only issued after
        // construction or reset.
        nextSequenceNumber = (nextSequenceNumber % max) + 1
        sequenceNumbers.add(result)
        return result
    }
}
