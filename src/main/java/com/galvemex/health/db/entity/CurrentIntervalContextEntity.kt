package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.CurrentIntervalContext

@Entity(tableName = CurrentIntervalContextEntity.TABLE_NAME)
internal data class CurrentIntervalContextEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    /** Links current interval context to the device **/
    @ColumnInfo(name = COLUMN_DEVICE_ID)
    val deviceId: String,

    /** Links current interval context to the interval **/
    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long,

    @ColumnInfo(name = COLUMN_LOGGING_TYPE)
    val loggingType: CurrentIntervalContext.LoggingType
) {

    companion object {

        /**
         * These names are the SQLite table and column names, so renaming one changes the stored
         * schema.
         */
        const val TABLE_NAME = "current_interval_contexts"
        const val COLUMN_ID = "id"
        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_LOGGING_TYPE = "logging_type"

        private const val DEFAULT_ID: Long = 0

        /**
         * Every entity built here carries id 0, so that Room generates it on insert; the stored
         * row is matched to a device by serial and to an interval by id.
         */
        fun create(
            deviceSerial: String,
            intervalId: Long,
            loggingType: CurrentIntervalContext.LoggingType
        ) =
            CurrentIntervalContextEntity(
                id = DEFAULT_ID,
                deviceId = deviceSerial,
                intervalId = intervalId,
                loggingType = loggingType
            )
    }
}
