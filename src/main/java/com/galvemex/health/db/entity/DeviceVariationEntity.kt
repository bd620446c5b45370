package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.Side

@Entity(tableName = DeviceVariationEntity.TABLE_NAME)
internal data class DeviceVariationEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    /** Links device variation to the device. **/
    @ColumnInfo(name = COLUMN_DEVICE_SERIAL)
    val serialNumber: String,

    @ColumnInfo(name = COLUMN_SIDE)
    val side: Side,

    @ColumnInfo(name = COLUMN_IS_PHONE_EAR)
    val isPhoneEar: Boolean
) {

    companion object {

        /**
         * Column names are the SQLite schema; COLUMN_DEVICE_SERIAL holds "serial_number", the same
         * name as the device table's key column.
         */
        const val TABLE_NAME = "device_variation"
        const val COLUMN_ID = "id"
        const val COLUMN_DEVICE_SERIAL = "serial_number"
        const val COLUMN_SIDE = "side"
        const val COLUMN_IS_PHONE_EAR = "is_phone_ear"

        /**
         * Only serial, side and phone-ear flag are copied from DeviceInfo, and id is 0 so that Room
         * generates it on insert.
         */
        fun create(device: DeviceInfo) = DeviceVariationEntity(
            id = 0L,
            serialNumber = device.serialNumber,
            side = device.side,
            isPhoneEar = device.isPhoneEar
        )
    }
}
