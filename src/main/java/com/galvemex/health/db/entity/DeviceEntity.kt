/*
 * Stores one Room row per device, keyed by serial number, with two embedded SeqNumbers groups, an
 * optional last sync date and fitting time, and a sync flag. The companion's create overloads
 * build a row where every field except the serial and the sync flag takes its default.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(tableName = DeviceEntity.TABLE_NAME)
internal data class DeviceEntity(

    @PrimaryKey
    @ColumnInfo(name = COLUMN_SERIAL_NUMBER)
    val serialNumber: String,

    @Embedded(prefix = PREFIX_SYNCED)
    val syncedSeqNumbers: SeqNumbers = SeqNumbers.default,

    @Embedded(prefix = PREFIX_LOGGED)
    val loggedSeqNumbers: SeqNumbers = SeqNumbers.default,

    @ColumnInfo(name = COLUMN_LAST_SYNC_DATE)
    val lastSyncDate: Instant? = null,

    @ColumnInfo(name = COLUMN_IS_SYNC_ENABLED)
    val isSyncEnabled: Boolean = true,

    @ColumnInfo(name = COLUMN_FITTING_TIME)
    val fittingTime: Instant? = null
) {

    companion object {

        const val TABLE_NAME = "device"
        const val COLUMN_SERIAL_NUMBER = "serial_number"
        const val COLUMN_LAST_SYNC_DATE = "last_sync_date"
        const val COLUMN_IS_SYNC_ENABLED = "is_sync_enabled"
        const val COLUMN_FITTING_TIME = "fitting_time"
        /**
         * Both groups embed the same SeqNumbers type, so these distinct prefixes keep their column
         * names apart in the one table.
         */
        const val PREFIX_SYNCED = "synced_"
        const val PREFIX_LOGGED = "logged_"

        /**
         * The one-argument form turns sync off, while the constructor's default for isSyncEnabled
         * is true.
         */
        fun create(serialNumber: String) = create(serialNumber, false)

        fun create(serialNumber: String, isSyncEnabled: Boolean) = DeviceEntity(serialNumber, isSyncEnabled = isSyncEnabled)
    }
}
