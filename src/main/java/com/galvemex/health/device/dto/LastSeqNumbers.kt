package com.galvemex.health.device.dto

/**
 * Data class for last sequence numbers
 * <p>
 * This class is used to store the last sequence numbers for charging ({@link #chargingLastSeqNumber}), usage ({@link #usageLastSeqNumber}), logging ({@link #loggingLastSeqNumber}), and heart rate ({@link #heartRateLastSeqNumber}).
 * If not set, all sequence numbers are initialized to -1.
 */
data class LastSeqNumbers(
    var chargingLastSeqNumber: Int = -1,
    var usageLastSeqNumber: Int = -1,
    var loggingLastSeqNumber: Int = -1,
    var heartRateLastSeqNumber: Int = -1) {

    companion object {
        fun create(from: List<Int>): LastSeqNumbers {
            // The assert only fires when JVM assertions are enabled; otherwise a shorter list
            // throws IndexOutOfBoundsException and entries past index 3 are silently ignored.
            assert(from.size == REQUIRED_ARRAY_SIZE)
            // List order is fixed: charging, usage, logging, heart rate. For example, [5, 7, 2, 9]
            // gives logging 2.
            return LastSeqNumbers(
                from[INDEX_CHARGING_SEQ_NUM],
                from[INDEX_USAGE_SEQ_NUM],
                from[INDEX_INTERVAL_SEQ_NUM],
                from[INDEX_HR_SEQ_NUM])
        }
    }
}

const val INDEX_CHARGING_SEQ_NUM = 0
const val INDEX_USAGE_SEQ_NUM = 1
/**
 * Index 2 fills loggingLastSeqNumber, despite its INTERVAL name.
 */
const val INDEX_INTERVAL_SEQ_NUM = 2
const val INDEX_HR_SEQ_NUM = 3
private const val REQUIRED_ARRAY_SIZE = 4
