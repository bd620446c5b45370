/*
 * Stores one device's description within a cached data set: a context UUID, serial number, side, a
 * phone-ear flag, and product key and version. Each row belongs to a DeviceDataSetEntity through
 * its numeric key. The create factory builds a row from a CacheDevice once that parent key is
 * known.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.Side
import com.galvemex.health.model.cache.CacheDevice
import java.util.UUID

/**
 * The foreign key is deferred, so SQLite checks it at commit rather than after each statement.
 * Within one transaction, a description can be written before its parent row exists, as long as
 * the parent is present when the transaction ends. Deleting the parent cascades to these rows.
 */
@Entity(
    tableName = DeviceDescriptionEntity.TABLE_NAME,
    indices = [Index(value = [DeviceDescriptionEntity.COLUMN_DEVICE_DATA_SET_ID])],
    foreignKeys = [
        ForeignKey(
            onDelete = ForeignKey.CASCADE,
            deferred = true,
            entity = DeviceDataSetEntity::class,
            parentColumns = [DeviceDataSetEntity.COLUMN_ID],
            childColumns = [DeviceDescriptionEntity.COLUMN_DEVICE_DATA_SET_ID]
        )
    ]
)
data class DeviceDescriptionEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID) val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_CONTEXT_ID) val contextId: UUID,
    @ColumnInfo(name = COLUMN_SERIAL_NUMBER) val serialNumber: String,
    @ColumnInfo(name = COLUMN_SIDE) val side: Side,
    @ColumnInfo(name = COLUMN_IS_PHONE_EAR) val isPhoneEar: Boolean,
    @ColumnInfo(name = COLUMN_PRODUCT_KEY) val productKey: String,
    @ColumnInfo(name = COLUMN_PRODUCT_VERSION) val productVersion: String
) {
    companion object {
        /**
         * Zero lets SQLite choose the key on insert.
         */
        private const val DEFAULT_ID: Long = 0

        const val TABLE_NAME = "cache_device_descriptions"
        private const val COLUMN_ID = "cached_device_description_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        private const val COLUMN_CONTEXT_ID = "context_id"
        private const val COLUMN_SERIAL_NUMBER = "serial_number"
        private const val COLUMN_SIDE = "side"
        private const val COLUMN_IS_PHONE_EAR = "is_phone_ear"
        private const val COLUMN_PRODUCT_KEY = "product_key"
        private const val COLUMN_PRODUCT_VERSION = "product_version"

        /**
         * dataSetId must be the generated numeric key of the parent DeviceDataSetEntity row, not
         * that data set's UUID identifier. A value with no matching parent row fails the
         * foreign-key check when the transaction commits.
         */
        fun create(dataSetId: Long, cacheDevice: CacheDevice) =
            DeviceDescriptionEntity(
                DEFAULT_ID,
                dataSetId,
                cacheDevice.contextId,
                cacheDevice.serialNumber,
                cacheDevice.side,
                cacheDevice.isPhoneEar,
                cacheDevice.productKey,
                cacheDevice.productVersion
            )
    }
}
