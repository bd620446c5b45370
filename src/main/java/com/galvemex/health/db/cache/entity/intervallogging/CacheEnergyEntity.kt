/*
 * Defines a Room table row that caches one interval-logging energy record from the device, linked
 * to a device data set by its id. The companion object's create function turns an
 * HCIntervalLoggingEnergy and a data set id into a new row. Its constants give the table and
 * column names for queries elsewhere.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCIntervalLoggingEnergy

@Entity(tableName = CacheEnergyEntity.TABLE_NAME)
internal data class CacheEnergyEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "cache_energy_id")
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_NORMAL)
    val normal: Int,
    @ColumnInfo(name = COLUMN_RESTING)
    val resting: Int,
    @ColumnInfo(name = COLUMN_EM_AUTOMATIC)
    val exerciseMinutesAutomatic: Int,
    @ColumnInfo(name = COLUMN_EM_MANUAL)
    val exerciseMinutesManual: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int
) {
    companion object {
        const val TABLE_NAME = "cache_energy"
        const val COLUMN_ID = TABLE_NAME + "_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_NORMAL = "normal"
        const val COLUMN_RESTING = "resting"
        const val COLUMN_EM_AUTOMATIC = "exercise_minutes_automatic"
        const val COLUMN_EM_MANUAL = "exercise_minutes_manual"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Builds an unsaved row. An id of 0 lets Room's autoGenerate assign the key on insert. The
         * resting column is filled from the model's bmr field, since the model has no field named
         * resting.
         */
        fun create(dataSetId: Long, energy: HCIntervalLoggingEnergy): CacheEnergyEntity {
            return CacheEnergyEntity(
                id = 0L,
                deviceDataSetId = dataSetId,
                normal = energy.normal,
                resting = energy.bmr,
                exerciseMinutesAutomatic = energy.exerciseAutomatic,
                exerciseMinutesManual = energy.exerciseManual,
                seqNumber = energy.seqNo
            )
        }
    }
}
