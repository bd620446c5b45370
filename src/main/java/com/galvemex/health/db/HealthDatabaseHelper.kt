/*
 * Keeps one process-wide HealthDatabase. The first call checks encryption state, builds the
 * database with Room and caches it. Later calls return the cache until dispose clears it.
 */
package com.galvemex.health.db

import android.content.Context
import androidx.room.Room
import com.galvemex.health.db.migration.MigrationInfo
import com.galvemex.health.logger.logD

private const val HELPER_TAG = "HealthDatabaseHelper"

internal object HealthDatabaseHelper {

    /**
     * Once an instance is cached, useEncryption is ignored.
     */
    fun getHealthDatabase(context: Context, useEncryption: Boolean): HealthDatabase {
        val db = cachedDatabase
        if (db != null) {
            return db
        }
        // The volatile read above skips the lock once the database is set, and the re-check here
        // stops two threads from building two instances.
        return synchronized(this) {
            cachedDatabase ?: createHealthDatabase(context, useEncryption).also {
                cachedDatabase = it
            }
        }
    }

    fun dispose() {
        synchronized(this) {
            cachedDatabase = null
        }
    }

    @Volatile
    private var cachedDatabase: HealthDatabase? = null

    private fun createHealthDatabase(context: Context, useEncryption: Boolean): HealthDatabase {
        // This runs before the builder, so any change it makes to the file happens before Room
        // opens it.
        DBUtils.ensureDatabaseHasProperEncryptionState(context, useEncryption)

        logD(
            HELPER_TAG,
            "Health DB version: ${HealthDatabase.HEALTH_DB_VERSION} initialized",
        )

        return Room.databaseBuilder(
            context.applicationContext,
            HealthDatabase::class.java,
            HealthDatabase.HEALTH_DB_NAME,
        )
            .resolveOpenHelperFactory(context, useEncryption)
            .addMigrations(*MigrationInfo.migrations)
            .build()
    }
}
