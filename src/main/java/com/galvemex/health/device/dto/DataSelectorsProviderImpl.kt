/*
 * Builds read selectors for four device logs from the device's sequence-number pointers and the
 * last sequence numbers already read. The init block first moves any stored last number up to just
 * before the device's oldest entry, writing into the shared seqNumbers object. The selector
 * properties then turn each adjusted number into a pair of start position and count of new
 * entries.
 */
package com.galvemex.health.device.dto

internal data class DataSelectorsProviderImpl(
    val dataPointers: DeviceDataPointers,
    override val seqNumbers: LastSeqNumbers
) : DataSelectorsProvider {
    /**
     * This block is declared before the selector properties, so Kotlin runs it first and the
     * selectors see the adjusted numbers; for example, oldest 20 and last 10 gives last 19.
     */
    init {
        // When the oldest sequence number on the device is past the last one read, continue from just before it.
        if (dataPointers.chargingPeriodsSeqNumbers.oldestSeqNo > seqNumbers.chargingLastSeqNumber) {
            seqNumbers.chargingLastSeqNumber = dataPointers.chargingPeriodsSeqNumbers.oldestSeqNo - 1
        }

        if (dataPointers.usagePeriodsSeqNumbers.oldestSeqNo > seqNumbers.usageLastSeqNumber) {
            seqNumbers.usageLastSeqNumber = dataPointers.usagePeriodsSeqNumbers.oldestSeqNo - 1
        }

        if (dataPointers.intervalLoggingSeqNumbers.oldestSeqNo > seqNumbers.loggingLastSeqNumber) {
            seqNumbers.loggingLastSeqNumber = dataPointers.intervalLoggingSeqNumbers.oldestSeqNo - 1
        }

        if (dataPointers.heartRateLoggingSeqNumber.oldestSeqNo > seqNumbers.heartRateLastSeqNumber) {
            seqNumbers.heartRateLastSeqNumber = dataPointers.heartRateLoggingSeqNumber.oldestSeqNo - 1
        }
    }

    override val chargingPeriodsSelector = calculateOffset(seqNumbers.chargingLastSeqNumber, dataPointers.chargingPeriodsSeqNumbers.newestSeqNo, dataPointers.chargingPeriodsSeqNumbers.arrayElementCount)
    override val usagePeriodsSelector = calculateOffset(seqNumbers.usageLastSeqNumber, dataPointers.usagePeriodsSeqNumbers.newestSeqNo, dataPointers.usagePeriodsSeqNumbers.arrayElementCount)
    override val intervalLoggingSelector = calculateOffset(seqNumbers.loggingLastSeqNumber, dataPointers.intervalLoggingSeqNumbers.newestSeqNo, dataPointers.intervalLoggingSeqNumbers.arrayElementCount)
    override val heartRateLogStatusSelector = calculateOffset(seqNumbers.heartRateLastSeqNumber, dataPointers.heartRateLoggingSeqNumber.newestSeqNo, dataPointers.heartRateLoggingSeqNumber.arrayElementCount)

    private fun calculateOffset(lastSeqNumber: Int, newestSeqNumber: Int, arrayCount: Int): Pair<Int, Int> {
        // The start wraps within the array: last 10, array count 8 and newest 14 give (3, 4). An
        // array count of zero throws ArithmeticException.
        return Pair((lastSeqNumber % arrayCount + 1), newestSeqNumber - lastSeqNumber)
    }
}
