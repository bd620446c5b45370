/*
 * Holds a Room row that links a cached device data set, by its numeric key, to a schema id string.
 * Each row must point at an existing DeviceDataSetEntity row. Deleting that parent also deletes
 * its consent rows, and the index on data_set_id speeds up that lookup.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = DataSetConsentEntity.TABLE_NAME,
    indices = [Index(value = [DataSetConsentEntity.COLUMN_DATA_SET_ID])],
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = [DeviceDataSetEntity.COLUMN_ID],
            childColumns = [DataSetConsentEntity.COLUMN_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DataSetConsentEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DATA_SET_ID) val dataSetId: Long,
    @ColumnInfo(name = COLUMN_SCHEMA_ID) val schemaId: String
) {
    companion object {
        const val TABLE_NAME = "data_set_consent"
        const val COLUMN_ID = "id"
        const val COLUMN_DATA_SET_ID = "data_set_id"
        const val COLUMN_SCHEMA_ID = "schema_id"

        fun create(dataSetId: Long, schemaId: String) = DataSetConsentEntity(
            0L,
            dataSetId,
            schemaId
        )
    }
}
