package com.galvemex.health.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Base class for database migrations.
 */
internal abstract class Migration(
    startVersion: Int,
    endVersion: Int,
) : androidx.room.migration.Migration(
    startVersion,
    endVersion,
) {
    /**
     * Final so every migration runs through onMigrate; subclasses cannot bypass this entry point
     * by overriding migrate directly.
     */
    final override fun migrate(database: SupportSQLiteDatabase) {
        onMigrate(database = database)
    }

    /**
     * Defines the actual migration implementation aligned to the setup in [androidx.room.migration.Migration].
     */
    abstract fun onMigrate(database: SupportSQLiteDatabase)
}
