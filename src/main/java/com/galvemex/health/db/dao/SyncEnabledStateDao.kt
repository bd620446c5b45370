/*
 * Reads and clears the recorded sync-enabled states, and treats the row with the highest _id as
 * the current one.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.SyncEnabledStateEntity
import kotlinx.coroutines.flow.Flow
import java.time.Instant

@Dao
internal abstract class SyncEnabledStateDao : BaseDao<SyncEnabledStateEntity> {

    /**
     * Both bounds are inclusive, so a state stamped exactly at start or end is returned.
     */
    @Query("SELECT * FROM SYNCENABLEDSTATE WHERE timeStamp <= :end AND timeStamp >= :start")
    abstract suspend fun getSyncEnabledStatesWithin(
        start: Instant,
        end: Instant,
    ): List<SyncEnabledStateEntity>

    /**
     * Room re-runs this query and emits again whenever the table changes, and emits null while the
     * table is empty.
     */
    @Query("SELECT * FROM SYNCENABLEDSTATE ORDER BY _id DESC LIMIT 1")
    abstract fun getCurrentSyncEnabledStateFlow(): Flow<SyncEnabledStateEntity?>

    @Query("SELECT * FROM SYNCENABLEDSTATE ORDER BY _id DESC LIMIT 1")
    abstract suspend fun getCurrentSyncEnabledState(): SyncEnabledStateEntity?

    @Query("SELECT Count(*) FROM SYNCENABLEDSTATE")
    abstract suspend fun getSyncEnabledStateCount(): Int

    @Query("DELETE FROM SYNCENABLEDSTATE")
    abstract suspend fun deleteAll()
}
