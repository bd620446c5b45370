/*
 * Holds reconstructed time as three columns for embedding in other entities: a nullable start, an
 * end, and the accuracy stored as the enum constant's name string. create copies these fields from
 * a ReconstructedTime.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import com.galvemex.health.model.log.ReconstructedTime
import java.time.Instant

/**
 * Model that represents reconstructed time in database
 */
data class ReconstructedTimeEntity(
    @ColumnInfo(name = COLUMN_START)
    val start: Instant?,
    @ColumnInfo(name = COLUMN_END)
    val end: Instant,
    @ColumnInfo(name = COLUMN_ACCURACY)
    val accuracy: String
) {
    companion object {
        const val COLUMN_START = "time_start"
        const val COLUMN_END = "time_end"
        const val COLUMN_ACCURACY = "time_accuracy"

        /**
         * create writes accuracy.name, so these strings only match stored rows while the enum
         * constants keep these exact spellings.
         */
        const val ACCURACY_EXACT = "EXACT"
        const val ACCURACY_APPROXIMATE = "APPROXIMATE"

        fun create(reconstructedTime: ReconstructedTime) =
            ReconstructedTimeEntity(
                start = reconstructedTime.start,
                end = reconstructedTime.end,
                accuracy = reconstructedTime.accuracy.name
            )
    }
}
