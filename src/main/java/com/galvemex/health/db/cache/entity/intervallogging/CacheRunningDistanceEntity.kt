/*
 * Defines a Room table row that caches one running-distance record under a device data set id,
 * holding only the distance and its sequence number. The companion supplies the column names and a
 * factory that builds rows from HCIntervalLoggingRunningDistance.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance

@Entity(tableName = CacheRunningDistanceEntity.TABLE_NAME)
internal data class CacheRunningDistanceEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "cache_running_distance_id")
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_RUNNING_DISTANCE)
    val runningDistance: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int
) {

    companion object {

        const val TABLE_NAME = "cache_running_distance"
        const val COLUMN_ID = TABLE_NAME + "_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_RUNNING_DISTANCE = "running_distance"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Returns an unsaved row with id 0, so that Room's autoGenerate assigns the key on insert.
         * The model's distance field fills runningDistance.
         */
        fun create(
            dataSetId: Long,
            runningDistance: HCIntervalLoggingRunningDistance
        ): CacheRunningDistanceEntity {
            return CacheRunningDistanceEntity(
                id = 0L,
                deviceDataSetId = dataSetId,
                runningDistance = runningDistance.distance,
                seqNumber = runningDistance.seqNo
            )
        }
    }
}
