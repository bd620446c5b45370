package com.galvemex.health.cache

import com.galvemex.health.component.service.sync.SeqNumbers
import kotlin.math.max

/**
 * Splits the sequence range still to be read from the device into at most two ranges, using -1
 * throughout as "no value".
 */
internal object DeviceDataManagerHelper {

    @Suppress("CyclomaticComplexMethod")
    fun resolveSeqNumbersWithinSameFitting(
        seqNumbers: SeqNumbers,
        currentOperationLastSeqNo: Int,
        oppositeOperationLastSeqNo: Int,
        oldestCachedSeqNo: Int,
        newestCachedSeqNo: Int
    ): SeqNumbersContainer {
        // The result pairs an optional older range with a newer range; an empty container means
        // nothing is left to read.
        return when {
            isEverythingRead(
                seqNumbers,
                currentOperationLastSeqNo,
                oldestCachedSeqNo,
                newestCachedSeqNo
            ) ->
                SeqNumbersContainer()
            else -> {
                // Start comes from the last operation's seqNo, or from the device's oldest entry
                // when there was no previous operation.
                val startSeqNo = getGlobalStartSeqNo(seqNumbers, currentOperationLastSeqNo)
                // Clamped up to the device's oldest seqNo, so a start that has already rolled off
                // the device is never requested.
                val deviceStartSeqNo = getDeviceGlobalStartSeqNo(seqNumbers, startSeqNo)
                val newestSeqNo = seqNumbers.newest
                when {
                    // With no cache, only the opposite operation's progress can shorten the read.
                    !isCacheExist(oldestCachedSeqNo, newestCachedSeqNo) ->
                        // No cache found
                        return when {
                            // The opposite operation already read up to its last seqNo, so the
                            // range splits there; e.g. start 10, opposite 40, newest 90 gives
                            // 10..40 and 40..90.
                            oppositeOperationLastSeqNo != -1 && deviceStartSeqNo < oppositeOperationLastSeqNo ->
                                // read data from GS till oppositeOperationLastSeqNo
                                // the opposite side tried to fetch data in parallel
                                // a part has been already read. Read only unread data
                                SeqNumbersContainer(
                                    SeqNumbers(
                                        deviceStartSeqNo,
                                        oppositeOperationLastSeqNo,
                                        seqNumbers.count
                                    ),
                                    SeqNumbers(
                                        oppositeOperationLastSeqNo,
                                        newestSeqNo,
                                        seqNumbers.count
                                    )
                                )
                            else ->
                                // all data exists on the device for this fitting
                                SeqNumbersContainer(
                                    null,
                                    SeqNumbers(
                                        deviceStartSeqNo,
                                        newestSeqNo,
                                        seqNumbers.count
                                    )
                                )
                        }
                    // The start lies at or after the cached block, so only the tail past the cache
                    // is requested.
                    shouldReadOnlyNewData(startSeqNo, oldestCachedSeqNo) ->
                        // get all data from GS. Data has been already read partially
                        return SeqNumbersContainer(
                            null,
                            SeqNumbers(
                                // This is required when the cache is full and a single read can
                                // not read all missing elements. To ensure that the oldest cached
                                // seqNo will also be read in the next fetch
                                when {
                                    // A start that is not a multiple of count falls inside a
                                    // partial batch; reading from the newest cached seqNo instead
                                    // leaves no gap, e.g. count 20, start 45, newest cached 60
                                    // gives 60.
                                    deviceStartSeqNo % seqNumbers.count != 0 ->
                                        // this is required to avoid gaps between not fetched items.
                                        max(newestCachedSeqNo, deviceStartSeqNo)
                                    else ->
                                        deviceStartSeqNo
                                    },
                                newestSeqNo,
                                seqNumbers.count
                            )
                        )
                    else -> {
                        // we have a little amount of history data already read for the current fitting
                        // to load missing history which were older than the read cache, start to oldest cached - 1
                        // and load newest data from newest cached to newest
                        return SeqNumbersContainer(
                            SeqNumbers(
                                deviceStartSeqNo,
                                oldestCachedSeqNo - 1,
                                seqNumbers.count
                            ),
                            SeqNumbers(
                                newestCachedSeqNo,
                                newestSeqNo,
                                seqNumbers.count
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the seqNo to resume from, or -1 when there is no previous operation and the device's
     * oldest is 0.
     */
    fun getGlobalStartSeqNo(
        deviceSeqNumbers: SeqNumbers,
        lastOperationSeqNo: Int
    ): Int {
        return when (lastOperationSeqNo) {
            -1 ->
                when {
                    // An oldest of 0 with no previous operation maps to -1, which means "start
                    // from the beginning".
                    deviceSeqNumbers.oldest == 0 -> -1
                    else -> deviceSeqNumbers.oldest
                }
            else -> lastOperationSeqNo
        }
    }

    /**
     * Keeps -1 as is, because max(-1, oldest) would lose the "from the beginning" meaning.
     */
    fun getDeviceGlobalStartSeqNo(
        deviceSeqNumbers: SeqNumbers,
        globalStartSeqNo: Int
    ): Int {
        return if (globalStartSeqNo != -1) {
            max(globalStartSeqNo, deviceSeqNumbers.oldest)
        } else {
            globalStartSeqNo
        }
    }

    /**
     * True when the last operation reached the device's newest seqNo, or when there was no
     * operation and the cache covers the device's whole oldest..newest range.
     */
    fun isEverythingRead(
        deviceSeqNumbers: SeqNumbers,
        lastOperationSeqNo: Int,
        oldestCachedSeqNo: Int,
        newestCachedSeqNo: Int
    ): Boolean {
        return lastOperationSeqNo == deviceSeqNumbers.newest ||
            lastOperationSeqNo == -1 && oldestCachedSeqNo <= deviceSeqNumbers.oldest &&
            newestCachedSeqNo >= deviceSeqNumbers.newest
    }

    /**
     * Both bounds must be set; -1 on either side means there is no cache.
     */
    fun isCacheExist(
        oldestCachedSeqNo: Int,
        newestCachedSeqNo: Int
    ): Boolean {
        return oldestCachedSeqNo != -1 && newestCachedSeqNo != -1
    }

    /**
     * A start of -1 with the cache beginning at 0 also counts, since -1 + 1 == 0 means the cache
     * already holds everything from the beginning.
     */
    fun shouldReadOnlyNewData(
        startSeqNo: Int,
        oldestCachedSeqNo: Int
    ): Boolean {
        return startSeqNo >= oldestCachedSeqNo ||
            startSeqNo == -1 && startSeqNo + 1 == oldestCachedSeqNo
    }
}
