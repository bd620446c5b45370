/*
 * Clears legacy health records once during the step from version 1 to 2, using a flag kept in
 * DataStorage to skip the work when it already ran.
 */
package com.galvemex.health.component.migration.impl

import com.galvemex.health.component.migration.HealthMigration
import com.galvemex.health.logger.logD
import com.galvemex.health.storage.ClearLegacyHealthRecordsResult
import com.galvemex.health.storage.reader.DataStorage

private const val TAG = "HCMigration_1_2"

/**
 * Migration that clears all legacy health records stored.
 */
internal object HealthMigration_1_2 : HealthMigration(startVersion = 1, endVersion = 2) {
    override suspend fun migrate(dataStorage: DataStorage) {
        if (dataStorage.isLegacyHealthRecordsCleared()) {
            logD(TAG, "Skipping auto legacy health records removal because they were previously removed.")
            return
        }

        when (dataStorage.clearLegacyHealthRecords()) {
            ClearLegacyHealthRecordsResult.RECORDS_CLEARED -> logD(TAG, "Legacy health records removed.")
            ClearLegacyHealthRecordsResult.RECORDS_NOT_FOUND -> logD(TAG, "Legacy health records not found.")
            else -> Unit
        }

        // The flag is set whatever clearLegacyHealthRecords returned, including results that only
        // reach the else branch, so every later run returns early.
        dataStorage.setLegacyHealthRecordsCleared()
    }
}
