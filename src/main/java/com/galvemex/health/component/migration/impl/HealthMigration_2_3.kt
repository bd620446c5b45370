/*
 * Copies the sync-enabled state from preferences into DataStorage when moving from version 2 to 3,
 * unless DataStorage already holds one.
 */
package com.galvemex.health.component.migration.impl

import com.galvemex.health.component.migration.HealthMigration
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.storage.reader.DataStorage

/**
 * Moves the [SyncEnabledState] kept in preferences into the data storage.
 */
internal object HealthMigration_2_3 : HealthMigration(startVersion = 2, endVersion = 3) {
    override suspend fun migrate(dataStorage: DataStorage) {
        if (!dataStorage.isSyncEnabledStateExists()) {
            val result = dataStorage.getPrefsSyncEnabledState()
            // The value is written before the pref is removed, so if the write throws, the pref
            // still holds the value.
            dataStorage.setSyncEnabledState(result)
            dataStorage.removeSyncEnabledStatePref()
        }
    }
}
