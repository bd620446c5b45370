/*
 * Stores one temperature sample in the cache_temperature Room table as two Int readings and a
 * sequence number, linked to its device data set by id. The create factory copies them from
 * HCTemperature and leaves the key for Room to generate.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCTemperature

@Entity(tableName = CacheTemperatureEntity.TABLE_NAME)
data class CacheTemperatureEntity(

    @PrimaryKey(autoGenerate = true)

    @ColumnInfo(name = COLUMN_ID)

    val id: Long,

    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)

    val deviceDataSetId: Long,

    @ColumnInfo(name = COLUMN_TEMPERATURE_BTE)

    val temperatureBte: Int,

    @ColumnInfo(name = COLUMN_TEMPERATURE_ITE)

    val temperatureIte: Int,

    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)

    val seqNumber: Int
) {
    companion object {
        fun create(
            dataSetId: Long,
            temperature: HCTemperature
        ) = CacheTemperatureEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            temperatureBte = temperature.temperatureBte,
            temperatureIte = temperature.temperatureIte,
            seqNumber = temperature.seqNo
        )

        const val TABLE_NAME = "cache_temperature"
        const val COLUMN_ID = "cache_temperature_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_TEMPERATURE_BTE = "temperature_bte"
        const val COLUMN_TEMPERATURE_ITE = "temperature_ite"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

    }
}
