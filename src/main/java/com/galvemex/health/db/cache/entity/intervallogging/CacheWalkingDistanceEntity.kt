/*
 * Stores one interval-logging walking distance sample in the cache_walking_distance Room table,
 * linked by id to its device data set. The create factory maps the model into a row and leaves the
 * key for Room to assign.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance

@Entity(tableName = CacheWalkingDistanceEntity.TABLE_NAME)
data class CacheWalkingDistanceEntity(

    @PrimaryKey(autoGenerate = true)

    @ColumnInfo(name = COLUMN_ID)

    val id: Long,

    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)

    val deviceDataSetId: Long,

    @ColumnInfo(name = COLUMN_WALKING_DISTANCE)

    val walkingDistance: Int,

    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)

    val seqNumber: Int
) {
    companion object {
        /**
         * The model's distance field lands in the walking_distance column, and seqNo becomes
         * seqNumber. An id of 0 makes Room generate a new key on insert, so repeated calls add
         * rows instead of replacing one.
         */
        fun create(
            dataSetId: Long,
            walkingDistance: HCIntervalLoggingWalkingDistance
        ) = CacheWalkingDistanceEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            walkingDistance = walkingDistance.distance,
            seqNumber = walkingDistance.seqNo
        )

        const val TABLE_NAME = "cache_walking_distance"
        const val COLUMN_ID = "cache_walking_distance_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_WALKING_DISTANCE = "walking_distance"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

    }
}
