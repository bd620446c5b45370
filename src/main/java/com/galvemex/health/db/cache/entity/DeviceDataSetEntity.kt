package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.cache.DeviceDataSet
import java.time.Instant
import java.util.UUID

@Entity(tableName = DeviceDataSetEntity.TABLE_NAME)
data class DeviceDataSetEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_IDENTIFIER) val identifier: UUID,
    @ColumnInfo(name = COLUMN_READ_AT) val readAt: Instant,
    @ColumnInfo(name = COLUMN_FITTING_DATE) val fittingDate: Instant
) {

    companion object {
        /**
         * Zero leaves the key for SQLite to assign on insert. The model's UUID id is stored in
         * identifier, not in this key.
         */
        private const val DEFAULT_ID: Long = 0

        const val TABLE_NAME = "cache_device_data_sets"
        const val COLUMN_ID = "cache_data_set_id"
        const val COLUMN_IDENTIFIER = "identifier"
        const val COLUMN_READ_AT = "read_at"
        const val COLUMN_FITTING_DATE = "fitting_date"

        fun create(deviceDataSet: DeviceDataSet) = DeviceDataSetEntity(
            DEFAULT_ID,
            deviceDataSet.id,
            deviceDataSet.readAt,
            deviceDataSet.fittingDate
        )
    }
}
