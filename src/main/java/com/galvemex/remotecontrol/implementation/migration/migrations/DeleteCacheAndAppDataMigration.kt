/*
 * Clears cached values and saved domain-repository files from a DataStore, as a Migration built
 * with SemanticVersion 27.6.2. migrate first clears keys on the root store. It then switches to
 * the "DomainRepository" sub-store, reads the per-side entries named by the configured serials to
 * learn two more entry names, and deletes all of them. SUCCESS is returned once both steps finish
 * without throwing.
 */
package com.galvemex.remotecontrol.implementation.migration.migrations

import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.StorageKeyPair
import com.galvemex.remotecontrol.StorageKeys
import com.galvemex.remotecontrol.StorageType
import com.galvemex.remotecontrol.implementation.migration.DataMigration
import com.galvemex.remotecontrol.implementation.migration.Migration
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion

internal object DeleteCacheAndAppDataMigration: Migration<DataStore>(SemanticVersion(27, 6, 2)) {
    override fun migrate(input: DataStore): MigrationResult {
        deleteCachedValues(input)
        // This sub-store name matches the destSubPrefix that SdkStorageToOwnStorageMigration
        // copies files into.
        deleteSavedFiles(input.getSubStore("DomainRepository"))
        return MigrationResult.SUCCESS
    }
    
    private fun deleteCachedValues(input: DataStore) {
        input.clearKeys(StorageKeys.LAST_KNOWN_HD_STATE_ID)
        input.clearKey(StorageKeys.TOGGLE_LIMIT_CACHE)
        input.clearKey(StorageKeys.UAB_CACHE)
        input.clearKeys(StorageKeys.HAS_UNSAVED_ADJUSTMENT_CHANGES)
    }
    
    private fun deleteSavedFiles(input: DataStore) {
        
        // Both original-fit names are read before any clearKey call runs. Clearing the serial
        // entries first would leave nothing to decode, and the two named files would stay behind.
        val leftDeviceSerialNumber = input.configuredFor.leftValue ?: ""
        val leftOriginalFit = DataMigration.decode(input.getLargeBinary(leftDeviceSerialNumber, ByteArray(0)))
        val rightDeviceSerialNumber = input.configuredFor.rightValue ?: ""
        val rightOriginalFit = DataMigration.decode(input.getLargeBinary(rightDeviceSerialNumber, ByteArray(0)))
        
        input.clearKey(StorageKeys.LATEST_DOMAIN_STATE_ID)
        input.clearKey(StorageKeys.LATEST_DOMAIN_STATE)
        input.clearKey(StorageKeyPair(leftDeviceSerialNumber, StorageType.LARGE_BINARY))
        input.clearKey(StorageKeyPair(rightDeviceSerialNumber, StorageType.LARGE_BINARY))
        input.clearKey(StorageKeyPair(leftOriginalFit, StorageType.LARGE_BINARY))
        input.clearKey(StorageKeyPair(rightOriginalFit, StorageType.LARGE_BINARY))
    }
}
