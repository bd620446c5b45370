/*
 * Maps a DataSetContext model to a row of the cache_data_set_contexts table. A row holds the
 * device serial number, the fitting and read times, the last charging, usage, interval and
 * heart-rate sequence numbers, and a type. The create factory builds a row by copying the model
 * field by field and leaves the key for SQLite to assign.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.cache.DataSetContext
import java.time.Instant

/**
 * The unique index allows at most one row for each combination of serial number, read time and
 * type. A second insert with the same three values conflicts with the stored row.
 */
@Entity(
    tableName = DataSetContextEntity.TABLE_NAME,
    indices = [Index(
        value = [
            DataSetContextEntity.COLUMN_DEVICE_SERIAL_NUMBER,
            DataSetContextEntity.COLUMN_READ_AT,
            DataSetContextEntity.COLUMN_TYPE
        ],
        unique = true
    )]
)
data class DataSetContextEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_SERIAL_NUMBER) val deviceSerialNumber: String,
    @ColumnInfo(name = COLUMN_FITTING_DATE) val fittingDate: Instant,
    @ColumnInfo(name = COLUMN_READ_AT) val readAt: Instant,
    @ColumnInfo(name = COLUMN_CHARGING_SEQ_NO) val lastChargingSeqNo: Int,
    @ColumnInfo(name = COLUMN_USAGE_SEQ_NO) val lastUsageSeqNo: Int,
    @ColumnInfo(name = COLUMN_INTERVAL_SEQ_NO) val lastIntervalSeqNo: Int,
    @ColumnInfo(name = COLUMN_HEART_RATE_SEQ_NO) val lastHeartRateSeqNo: Int,
    @ColumnInfo(name = COLUMN_TYPE) val type: DataSetContext.Type
) {
    companion object {
        private const val DEFAULT_ID: Long = 0

        const val TABLE_NAME = "cache_data_set_contexts"
        private const val COLUMN_ID = "cache_data_set_context_id"
        const val COLUMN_DEVICE_SERIAL_NUMBER = "device_serial_number"
        private const val COLUMN_FITTING_DATE = "fitting_date"
        private const val COLUMN_READ_AT = "read_at"
        private const val COLUMN_CHARGING_SEQ_NO = "charging_seq_no"
        private const val COLUMN_USAGE_SEQ_NO = "usage_seq_no"
        private const val COLUMN_INTERVAL_SEQ_NO = "interval_seq_no"
        private const val COLUMN_HEART_RATE_SEQ_NO = "heart_rate_seq_no"
        const val COLUMN_TYPE = "type"

        /**
         * The model's device value becomes the serial number, and its capturedAt becomes read_at.
         * Both are in the unique index, so two contexts with the same device, capture time and
         * type map to conflicting rows.
         */
        fun create(dataSetContext: DataSetContext) = DataSetContextEntity(
            DEFAULT_ID,
            dataSetContext.device,
            dataSetContext.fittingDate,
            dataSetContext.capturedAt,
            dataSetContext.lastChargingSeqNo,
            dataSetContext.lastUsageSeqNo,
            dataSetContext.lastIntervalSeqNo,
            dataSetContext.lastHeartRateSeqNo,
            dataSetContext.type
        )
    }
}
