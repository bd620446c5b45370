/*
 * Maps one cached-interval record to a Room row. create copies the id, metric type, source and
 * device serial from a HealthLogCacheState and splits its interval into separate start and end
 * columns. The id comes from the model and is the primary key, so Room generates none here.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.MetricType
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import java.time.Instant

@Entity(tableName = HealthLogCacheStateEntity.TABLE_NAME)
internal data class HealthLogCacheStateEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_START) val start: Instant,
    @ColumnInfo(name = COLUMN_END) val end: Instant,
    @ColumnInfo(name = COLUMN_METRIC_TYPE) val metricType: MetricType,
    @ColumnInfo(name = COLUMN_SOURCE) val source: Source,
    @ColumnInfo(name = COLUMN_DEVICE_SERIAL) val deviceSerial: String,
) {
    internal companion object {
        /**
         * The entity keeps no interval object, so code that reads rows back has to pair start and
         * end again.
         */
        fun create(healthLogCacheState: HealthLogCacheState) = HealthLogCacheStateEntity(
            id = healthLogCacheState.id,
            start = healthLogCacheState.interval.start,
            end = healthLogCacheState.interval.end,
            metricType = healthLogCacheState.type,
            source = healthLogCacheState.source,
            deviceSerial = healthLogCacheState.deviceSerial,
        )

        const val TABLE_NAME = "health_log_cache_state"

        const val COLUMN_ID = "id"
        const val COLUMN_START = "start"
        const val COLUMN_END = "end"
        const val COLUMN_METRIC_TYPE = "metric_type"
        const val COLUMN_SOURCE = "source"
        /**
         * The deviceSerial property is stored in the column named device_id, so raw queries must
         * use this constant rather than the property name.
         */
        const val COLUMN_DEVICE_SERIAL = "device_id"
    }
}
