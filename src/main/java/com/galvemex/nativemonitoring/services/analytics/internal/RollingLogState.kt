/*
 * Holds the sequence-number bounds of a rolling log stored in an array of arrayCount slots, and
 * rejects bad bounds in the constructor with MonitoringError.InvalidArgument. From a valid state,
 * rangesWithReadSequenceNumbers cuts the stored sequence numbers into read chunks expressed as
 * array index ranges. sequenceNumber maps a slot index back to the sequence number stored there.
 * translateIntoArrayDeviceObjectRequests turns the chunks into array read requests for one object
 * id.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.nativemonitoring.common.InvalidArgumentReason
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.convertSequenceNumbersToRollingArrayIndexes
import com.galvemex.nativemonitoring.common.internal.extensions.strideSequenceNumbers
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.extensions.toArrayDeviceObjectRequest

internal data class RollingLogState(
    val oldestSequenceNumber: Int,
    val newestSequenceNumber: Int,
    val arrayCount: Int,
) {
    /**
     * Checks run in this order and the first broken rule throws, so oldest = -1, newest = 5 passes
     * both lower-bound checks and fails the paired -1 check; -1 for both is the only accepted
     * empty state.
     */
    init {
        validateOldestSequenceNumber()
        validateNewestSequenceNumber()
        validateSequenceNumbersForInitialValues()
        validateOldestSequenceNumberIsNotBiggerThanNewest()
        validateArrayCount()
    }

    private fun validateOldestSequenceNumber() {
        if (oldestSequenceNumber < -1) {
            throwInvalidArgument("Oldest sequence number must be >= -1, but was $oldestSequenceNumber")
        }
    }

    private fun validateNewestSequenceNumber() {
        if (newestSequenceNumber < -1) {
            throwInvalidArgument("Newest sequence number must be >= -1, but was $newestSequenceNumber")
        }
    }

    private fun validateSequenceNumbersForInitialValues() {
        if (newestSequenceNumber == -1 && oldestSequenceNumber != -1) {
            throwInvalidArgument(
                "Oldest sequence number must be equal to -1 when newest is -1, " +
                        "but was oldest = $oldestSequenceNumber and newest = $newestSequenceNumber",
            )
        }
        if (oldestSequenceNumber == -1 && newestSequenceNumber != -1) {
            throwInvalidArgument(
                "Newest sequence number must be equal to -1 when oldest is -1, " +
                        "but was oldest = $oldestSequenceNumber and newest = $newestSequenceNumber",
            )
        }
    }

    private fun validateOldestSequenceNumberIsNotBiggerThanNewest() {
        if (oldestSequenceNumber > newestSequenceNumber) {
            throwInvalidArgument(
                "Oldest sequence number must not be greater than newest, " +
                        "but was oldest = $oldestSequenceNumber and newest = $newestSequenceNumber",
            )
        }
    }

    private fun validateArrayCount() {
        if (arrayCount <= 0) {
            throwInvalidArgument("Array count must be greater than zero, but was $arrayCount")
        }
    }

    private fun throwInvalidArgument(message: String) {
        throw MonitoringError.InvalidArgument(InvalidArgumentReason.OutOfRange(message))
    }

    private val range: IntRange get() = oldestSequenceNumber..newestSequenceNumber

    fun rangesWithReadSequenceNumbers(
        start: Int? = null,
        count: Int? = null,
        by: Int,
    ): List<IntRange> {
        // A range of -1..-1 means the rolling log is empty
        if (range == -1..-1) return emptyList()
        // Each stride is converted against arrayCount into a list of index ranges, and flatMap
        // joins those lists in stride order.
        return range.strideSequenceNumbers(
            start = start,
            count = count,
            strideCount = by,
        ).flatMap { sequenceNumberRange ->
            sequenceNumberRange.convertSequenceNumbersToRollingArrayIndexes(arrayCount)
        }
    }

    @Throws(MonitoringError.InvalidArgument::class)
    fun sequenceNumber(readIndex: Int): Int {
        // Valid slot indexes are 0 through arrayCount - 1; anything else throws OutOfRange before
        // any mapping.
        if (readIndex < 0) throw MonitoringError.InvalidArgument(
            InvalidArgumentReason.OutOfRange("Read index must be non-negative, but was $readIndex"),
        )
        if (readIndex > arrayCount - 1) throw MonitoringError.InvalidArgument(
            InvalidArgumentReason.OutOfRange("Read index must be less than array count ($arrayCount), but was $readIndex"),
        )
        // A slot index inside the stored range is its own sequence number. Otherwise the slot is
        // counted from the multiple of arrayCount at or below oldest, plus one array length if
        // that lands outside the range. Example: arrayCount 10, oldest 12, newest 25: readIndex 3
        // gives base 10 and candidate 13, in range, so 13; readIndex 1 gives 11, outside, so 21.
        return when {
            readIndex in range -> readIndex
            else -> {
                val oldestArrayIndex = oldestSequenceNumber - (oldestSequenceNumber % arrayCount)
                val candidateIndex = oldestArrayIndex + readIndex
                if (candidateIndex !in range) candidateIndex + arrayCount else candidateIndex
            }
        }
    }
}

private const val INITIAL_SEQUENCE_NUMBER = -1

/**
 * startSequenceNumber is passed through as the stride start and readSize as the stride length,
 * with no count limit; each resulting index range becomes one request for arrayObjectId, and an
 * empty log yields an empty list.
 */
internal fun RollingLogState.translateIntoArrayDeviceObjectRequests(
    arrayObjectId: DeviceObjectId,
    startSequenceNumber: Int?,
    readSize: Int,
): List<ArrayDeviceObjectRequest> {
    return rangesWithReadSequenceNumbers(
        start = startSequenceNumber,
        by = readSize,
    ).map {
        it.toArrayDeviceObjectRequest(arrayObjectId)
    }
}
