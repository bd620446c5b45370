/*
 * Rebuilds the device table for version 3 by creating a replacement, copying the rows into it, and
 * then swapping it in under the old name. The four old last-sequence values carry over under
 * synced_* names, and four new logged_* columns start at -1. The steps must run in order: create,
 * copy, drop, rename.
 */
package com.galvemex.health.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from Database version 2 to 3.
 *
 * This migration includes the following changes:
 *
 *  - Copies existing rows from device:
 *      - `usage_periods_last_seq_number` into `synced_usage_seq_no`
 *      - `charging_periods_last_seq_number` into `synced_charging_seq_no`
 *      - `logging_periods_last_seq_number` into `synced_interval_seq_no`
 *      - `heart_rate_seq_number` into `synced_heart_rate_seq_no`
 *  - Initializes `logged_*_seq_no` columns with `-1`.
 */
internal class Migration2to3 : Migration(
    startVersion = 2,
    endVersion = 3,
) {
    /**
     * Room reaches this through the base class's final migrate.
     */
    override fun onMigrate(database: SupportSQLiteDatabase) {
        // Every sequence column defaults to -1, so a column that the INSERT leaves out still meets
        // NOT NULL.
        database.execSQL(
            """
    CREATE TABLE IF NOT EXISTS device_tmp (
        serial_number TEXT NOT NULL, 
        last_sync_date TEXT, 
        is_sync_enabled INTEGER NOT NULL, 
        fitting_time TEXT, 
        synced_usage_seq_no INTEGER NOT NULL DEFAULT -1, 
        synced_charging_seq_no INTEGER NOT NULL DEFAULT -1, 
        synced_interval_seq_no INTEGER NOT NULL DEFAULT -1, 
        synced_heart_rate_seq_no INTEGER NOT NULL DEFAULT -1, 
        logged_usage_seq_no INTEGER NOT NULL DEFAULT -1, 
        logged_charging_seq_no INTEGER NOT NULL DEFAULT -1, 
        logged_interval_seq_no INTEGER NOT NULL DEFAULT -1, 
        logged_heart_rate_seq_no INTEGER NOT NULL DEFAULT -1, 
        PRIMARY KEY(serial_number)
)
            """.trimIndent(),
        )

        // The logged_* columns are left out here, so a row with usage_periods_last_seq_number 42
        // ends with synced_usage_seq_no 42 and logged_usage_seq_no -1.
        database.execSQL(
            """INSERT INTO device_tmp (
                serial_number, 
                last_sync_date, 
                is_sync_enabled, 
                fitting_time, 
                synced_usage_seq_no, 
                synced_charging_seq_no, 
                synced_interval_seq_no, 
                synced_heart_rate_seq_no
            )
SELECT      serial_number, 
            last_sync_date, 
            is_sync_enabled, 
            fitting_time, 
            usage_periods_last_seq_number, 
            charging_periods_last_seq_number, 
            logging_periods_last_seq_number, 
            heart_rate_seq_number
FROM        device""".trimIndent(),
        )

        // Dropping only after the copy keeps the device rows from being lost.
        database.execSQL("DROP TABLE device")
        // The swapped-in table takes the name device, which the foreign key in Migration4to5
        // references.
        database.execSQL("ALTER TABLE device_tmp RENAME TO device")
    }
}
