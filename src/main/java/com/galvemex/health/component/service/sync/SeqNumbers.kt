package com.galvemex.health.component.service.sync

import com.galvemex.health.device.samaccess.SamReadRequestPointer
import kotlin.math.max
import kotlin.math.min

/**
 * Stores information related to the sequence numbers that describes a device state of rolling logs.
 *
 * Rolling logs are kept in the form of a circular buffer that stores records and is limited by
 *
 * `[oldest] <= Record_1 <= Record_2 <= ... Record_M <= [newest]`
 *
 * @property oldest tail of the circular buffer
 * @property newest head of the circular buffer
 * @property count Maximum number of records that a data set holds
 */
data class SeqNumbers(
    val oldest: Int,
    val newest: Int,
    val count: Int
) {
    /**
     * Uses -1 for both ends and zero capacity to mark a buffer that holds no records yet.
     */
    companion object {
        /**
         * The -1 values equal SEQ_NO_DEFAULT, so isEmpty() is true for this state.
         */
        val initial = SeqNumbers(oldest = -1, newest = -1, count = 0)
    }
}

/**
 * Sentinel for "no sequence number", shared by the initial state and the last read number.
 */
internal const val SEQ_NO_DEFAULT = -1

/**
 * Updates existing sequence numbers by moving the `oldest` seq num (tail) forward by the passed in `skippedCount`.
 * In addition, the count is decreased by `skippedCount`.
 *
 * @param skippedCount Number to update the `oldest` seq num (tail)
 */
internal fun SeqNumbers.update(skippedCount: Int): SeqNumbers {
    // Advances the tail and shrinks the count together, e.g. oldest 10, count 50, skipped 5 gives
    // oldest 15, count 45.
    return copy(
        oldest = oldest + skippedCount,
        count = count - skippedCount
    )
}

/**
 * Calculates and returns the number by which we should try to read the records. Buffer state should represent the
 * current state data in the buffer, along with the Sequence Number of the oldest and newest record.
 *
 * @param lastReadSeqNo Number with which we can calculate the initial seq number
 * @return Number representing the initial seq number requested from the SAM
 */
internal fun SeqNumbers.getInitialSeqNumber(lastReadSeqNo: Int): Int {
    // A fresh read of a buffer starting at 0 keeps -1 as the start; otherwise reading resumes
    // after the last read record.
    val initialSeqNumber = if (lastReadSeqNo != SEQ_NO_DEFAULT || this.oldest != 0) {
        // Clamps to oldest because records before it have been overwritten, e.g. last 3, oldest 8
        // gives 8.
        max(lastReadSeqNo.inc(), this.oldest)
    } else {
        lastReadSeqNo
    }
    return initialSeqNumber
}

/**
 * Determines if new logs can be read, based on provided `lastReadSeqNo`.
 *
 * @param lastReadSeqNo The seq number of the last read record
 *
 * @return Boolean indication if there are unread records within the rolling log
 */
internal fun SeqNumbers.hasUnreadLogs(lastReadSeqNo: Int): Boolean = newest > lastReadSeqNo

/**
 * True whenever the tail has not passed the head and the buffer holds records, excluding the -1/-1 initial state.
 */
internal fun SeqNumbers.hasUnreadLogs(): Boolean = newest >= oldest && !isEmpty()

internal fun SeqNumbers.isEmpty(): Boolean = newest == SEQ_NO_DEFAULT

/**
 * Generates proper fetches that the SAM implements. Since the seq numbers of the circular buffer can wrap around
 * the buffer end, an array of fetches is supported.
 *
 * @throws IllegalArgumentException if any condition of the `oldest`, `newest`, `count` combination is not met.
 */
internal fun SeqNumbers.toArrayContext(): List<SamReadRequestPointer> {
    // Both checks run before the sentinel branches below, so invalid input throws even when it
    // contains -1.
    require(oldest <= newest) { "Invalid ${SeqNumbers::class.simpleName}. The oldest (current = $oldest) sequence number should not be greater than the newest (current = $newest)." }
    require(newest - oldest < count) { "Invalid ${SeqNumbers::class.simpleName}. The difference between the oldest (current = $oldest) and the newest (current = $newest) sequence numbers should not be greater than the count (current = $count)." }

    // Inclusive range, e.g. oldest 5, newest 9 gives 5 records.
    val fetchCount = newest - oldest + 1
    return when {
        newest == SEQ_NO_DEFAULT -> emptyList()
        oldest == SEQ_NO_DEFAULT -> emptyList()
        newest < count -> { // No wrap-around in the buffer, hence sequential logic is applied
            listOf(SamReadRequestPointer(offset = oldest, count = fetchCount))
        }

        else -> { // Wrap-around in the buffer, hence more than one fetch may be needed
            buildList {
                // Maps the tail onto a physical slot, e.g. oldest 98, newest 102, count 100 gives
                // slot 98 with 2 records, then slot 0 with 3.
                val initialFetchSequenceNumber = oldest % count
                val initialFetchCount = min(fetchCount, count - initialFetchSequenceNumber)
                add(SamReadRequestPointer(offset = initialFetchSequenceNumber, count = initialFetchCount))
                if (initialFetchCount < fetchCount) {
                    add(
                        SamReadRequestPointer(
                            offset = 0,
                            count = fetchCount - initialFetchCount
                        )
                    )
                }
            }
        }
    }
}
