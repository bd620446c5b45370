/*
 * Brings the data storage from its recorded component version up to HealthConfig.VERSION by
 * running each applicable migration in list order, then records the new version.
 */
package com.galvemex.health.component.migration

import com.galvemex.health.component.HealthConfig
import com.galvemex.health.logger.logD
import com.galvemex.health.storage.reader.DataStorage

private const val TAG = "HealthMigrationExecutor"

internal class HealthMigrationExecutor(
    private val storage: DataStorage,
    private val migrations: List<HealthMigration>,
) {

    suspend fun migrate() {
        var currentDataStorageVersion = storage.getComponentVersion().toInt()
        // An unset version is treated as the first one
        if (currentDataStorageVersion == 0) {
            currentDataStorageVersion = 1
        }
        val requiredDataStorageVersion = HealthConfig.VERSION
        if (currentDataStorageVersion == requiredDataStorageVersion) return

        logD(
            TAG,
            text = "Starting migration from version $currentDataStorageVersion to $requiredDataStorageVersion...",
        )
        // Only migrations inside the current-to-required range run, in list order; e.g. stored 1
        // and required 3 keeps 1→2 and 2→3 but drops 2→4.
        migrations
            .filter { migration ->
                migration.startVersion >= currentDataStorageVersion
                        && migration.endVersion <= requiredDataStorageVersion
            }
            .forEach { migration ->
                migration.execute(storage)
            }
        // This is reached only after every migration succeeds, so a HealthMigrationException
        // thrown by execute leaves the stored version unchanged.
        storage.setComponentVersion(requiredDataStorageVersion)
        logD(
            TAG,
            text = "Migration from version $currentDataStorageVersion to $requiredDataStorageVersion is completed.",
        )
    }

}
