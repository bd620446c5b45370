package com.galvemex.health.component.service.sync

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
