/*
 * Records one row per change of SyncEnabledState, together with the Instant at which it changed,
 * in the sync_enabled_state table. Room gives each row a fresh id. Instant is not a type SQLite
 * stores directly, so the database needs a type converter for it.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import java.time.Instant

@Entity(tableName = SyncEnabledStateEntity.TABLE_NAME)
data class SyncEnabledStateEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @ColumnInfo(name = COLUMN_CHANGED_AT)
    val changedAt: Instant,

    @ColumnInfo(name = COLUMN_SYNC_STATE)
    val syncState: SyncEnabledState,
) {

    companion object {
        const val TABLE_NAME = "sync_enabled_state"

        /**
         * With autoGenerate, Room treats id 0 as not set and assigns a new id on each insert.
         */
        private const val DEFAULT_ID = 0L

        const val COLUMN_ID = "id"
        const val COLUMN_CHANGED_AT = "changed_at"
        const val COLUMN_SYNC_STATE = "sync_state"

        /**
         * Named arguments keep changedAt and syncState bound to the right fields even if the
         * constructor's parameters are reordered.
         */
        fun create(changedAt: Instant, syncState: SyncEnabledState): SyncEnabledStateEntity {
            return SyncEnabledStateEntity(
                id = DEFAULT_ID,
                changedAt = changedAt,
                syncState = syncState
            )
        }
    }
}
