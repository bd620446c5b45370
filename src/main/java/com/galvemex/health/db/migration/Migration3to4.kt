package com.galvemex.health.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from Database version 3 to 4.
 *
 * This migration includes the following changes:
 *
 *  - Creates `sync_enabled_state` table for storing sync enabled state history.
 */
internal class Migration3to4 : Migration(
    startVersion = 3,
    endVersion = 4,
) {
    override fun onMigrate(database: SupportSQLiteDatabase) {
        // changed_at is stored as TEXT, so uniqueness and ordering depend on every writer using
        // one text format.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS sync_enabled_state (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
    sync_state TEXT NOT NULL, 
    changed_at TEXT NOT NULL 
)""",
        )

        // Unique on changed_at, so two state changes with the same timestamp text cannot both be
        // stored.
        database.execSQL(
            """CREATE UNIQUE INDEX IF NOT EXISTS index_sync_enabled_state_changed_at 
    ON sync_enabled_state(changed_at)""",
        )
    }
}
