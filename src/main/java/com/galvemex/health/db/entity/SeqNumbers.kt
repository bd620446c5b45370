package com.galvemex.health.db.entity

/**
 * Model that represents sequence numbers of Usage, Charging, Interval and Heart Rate data
 */
data class SeqNumbers(
    val usageSeqNo: Int,
    val chargingSeqNo: Int,
    val intervalSeqNo: Int,
    val heartRateSeqNo: Int
) {
    /**
     * Column names for query results mapped into this class, not a table of its own.
     */
    companion object {
        const val COLUMN_USAGE_SEQ_NO = "usage_seq_no"
        const val COLUMN_CHARGING_SEQ_NO = "charging_seq_no"
        const val COLUMN_INTERVAL_SEQ_NO = "interval_seq_no"
        const val COLUMN_HEART_RATE_SEQ_NO = "heart_rate_seq_no"

        /**
         * -1 marks a type with no sequence number yet, so the first real number, even 0, compares
         * greater.
         */
        val default get() = SeqNumbers(-1, -1, -1, -1)
    }
}
