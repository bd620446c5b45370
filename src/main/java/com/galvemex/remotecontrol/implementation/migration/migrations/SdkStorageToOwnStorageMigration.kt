/*
 * Moves the remote control's stored data from two older locations into the default DataStore, as a
 * Migration built with SemanticVersion 16.0.0. Preferences come from the
 * "com.galvemex.mobilesdk.remotecontrol" store and are converted where their type changed.
 * Domain-repository files come from the "remotecontrol" store with createSubdirectoriesForPrefixes
 * off, which is where LegacyStorageToSdkStorageMigration writes them. All three DataStoreImpl
 * instances share the input Context and are configured for the same serial pair. Both source
 * stores go to debugPrintForDataStore after copying, and SUCCESS is returned whenever no step
 * throws.
 */
package com.galvemex.remotecontrol.implementation.migration.migrations

import android.content.Context
import android.util.Base64
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.StorageKeys
import com.galvemex.remotecontrol.implementation.migration.DataMigration
import com.galvemex.remotecontrol.implementation.migration.Migration
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion

/**
 * Old Data Storage Location:
 * Prefs:  com.galvemex.mobilesdk.remotecontrol
 */
internal object SdkStorageToOwnStorageMigration: Migration<Pair<Context, BinauralOptionalDeviceSerial>>(SemanticVersion(16, 0, 0)) {
    override fun migrate(input: Pair<Context, BinauralOptionalDeviceSerial>): MigrationResult {
        val oldStore = DataStoreImpl(input.first).apply {
            prefStorePrefix = "com.galvemex.mobilesdk.remotecontrol"
            configureFor(input.second)
        }
        
        val intermediateStore = DataStoreImpl(input.first).apply {
            prefStorePrefix = "remotecontrol"
            createSubdirectoriesForPrefixes = false
            configureFor(input.second)
        }
        
        val newStore = DataStoreImpl(input.first).apply {
            configureFor(input.second)
        }
        
        // Exceptions from any DataMigration propagate out of migrate, so a failure leaves earlier
        // keys copied and later ones not.
        getPreferenceMigrations().forEach { it.migrate(from = oldStore, to = newStore) }
        getFileMigrations(intermediateStore, input.second).forEach { it.migrate(from = intermediateStore, to = newStore) }
        
        debugPrintForDataStore(oldStore)
        debugPrintForDataStore(intermediateStore)
        
        return MigrationResult.SUCCESS
    }
    /**
     * Migrates the cached preference values, converting the toggle limit and UAB caches to their new types.
     */
    private fun getPreferenceMigrations(): List<DataMigration<*, *>> {
        return mutableListOf(
            // Non-numeric toggle limits fall back to 4
            DataMigration.fromString(StorageKeys.TOGGLE_LIMIT_CACHE.key).toInt { it.toIntOrNull() ?: 4 },
            DataMigration.fromString(StorageKeys.UAB_CACHE.key).toBinary { Base64.decode(it, Base64.NO_WRAP) },
            DataMigration.fromString(StorageKeys.LAST_KNOWN_HD_STATE_ID.leftKey).toSameType(),
            DataMigration.fromString(StorageKeys.LAST_KNOWN_HD_STATE_ID.rightKey).toSameType(),
            DataMigration.fromBoolean(StorageKeys.HAS_UNSAVED_ADJUSTMENT_CHANGES.leftKey).toSameType(),
            DataMigration.fromBoolean(StorageKeys.HAS_UNSAVED_ADJUSTMENT_CHANGES.rightKey).toSameType(),
        )
    }
    
    /**
     * Migrates the stored domain repository files.
     */
    private fun getFileMigrations(fromDataStore: DataStore, deviceSerialNumbers: BinauralOptionalDeviceSerial): List<DataMigration<*, *>> {
        // The names are read from intermediateStore's "-DomainRepository" sub-store, the same
        // place the files are copied from, so the referenced adjustment files move along with the
        // entries that name them.
        val leftAdjustmentFileName = DataMigration.decode(fromDataStore.getSubStore("-DomainRepository").getLargeBinary(deviceSerialNumbers.leftValue ?: "", ByteArray(0)))
        val rightAdjustmentFileName = DataMigration.decode(fromDataStore.getSubStore("-DomainRepository").getLargeBinary(deviceSerialNumbers.rightValue ?: "", ByteArray(0)))
        
        return mutableListOf(
            DataMigration.fromLargeBinary(StorageKeys.LATEST_DOMAIN_STATE_ID.key, subPrefix = "-DomainRepository").toSameType(destSubPrefix = "DomainRepository"),
            DataMigration.fromLargeBinary(StorageKeys.LATEST_DOMAIN_STATE.key, subPrefix = "-DomainRepository").toSameType(destSubPrefix = "DomainRepository"),
            DataMigration.fromLargeBinary(deviceSerialNumbers.leftValue ?: "", subPrefix = "-DomainRepository").toSameType(destSubPrefix = "DomainRepository"),
            DataMigration.fromLargeBinary(deviceSerialNumbers.rightValue ?: "", subPrefix = "-DomainRepository").toSameType(destSubPrefix = "DomainRepository"),
            DataMigration.fromLargeBinary(leftAdjustmentFileName, subPrefix = "-DomainRepository").toSameType(destSubPrefix = "DomainRepository"),
            DataMigration.fromLargeBinary(rightAdjustmentFileName, subPrefix = "-DomainRepository").toSameType(destSubPrefix = "DomainRepository"),
        )
    }
}
