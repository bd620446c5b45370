/*
 * Room maps a two-column query result into this holder by the companion's column names; a NULL in
 * either column arrives as null.
 */
package com.galvemex.health.db.cache.select

import androidx.room.ColumnInfo

internal data class SeqNumbersRangeSelect(
    @ColumnInfo(name = COLUMN_OLDEST_SEQ_NO)
    val oldestSeqNumber: Int?,
    @ColumnInfo(name = COLUMN_NEWEST_SEQ_NO)
    val newestSeqNumber: Int?
) {
    companion object {
        private const val COLUMN_OLDEST_SEQ_NO = "oldest_seq_number"
        private const val COLUMN_NEWEST_SEQ_NO = "newest_seq_number"
    }
}
