package com.galvemex.health.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from Database version 4 to 5.
 *
 * This migration includes the following changes:
 *
 *  - Creates current_interval_contexts table to track which interval is currently being logged
 */
internal class Migration4to5 : Migration(
    startVersion = 4,
    endVersion = 5,
) {
    override fun onMigrate(database: SupportSQLiteDatabase) {
        // Rows are removed with their device through ON DELETE CASCADE; SQLite enforces this only
        // while foreign keys are enabled.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS current_interval_contexts (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
    device_id TEXT NOT NULL, 
    interval_id INTEGER NOT NULL, 
    logging_type TEXT NOT NULL,
    FOREIGN KEY(device_id) REFERENCES device(serial_number) ON UPDATE NO ACTION ON DELETE CASCADE
)""",
        )
        
        // Unique on (device_id, logging_type), so a device has at most one current interval per
        // logging type.
        database.execSQL(
            """CREATE UNIQUE INDEX IF NOT EXISTS index_current_interval_context
    ON current_interval_contexts(device_id, logging_type)""",
        )
    }
}
