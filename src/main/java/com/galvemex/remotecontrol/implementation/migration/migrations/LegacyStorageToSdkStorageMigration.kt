/*
 * Copies cached preferences and domain-repository files out of the app's default DataStore into
 * two legacy-layout stores, as a Migration built with SemanticVersion 15.0.0. Three DataStoreImpl
 * instances share the input Context. The default one is the source, the one with the
 * "com.galvemex.mobilesdk.remotecontrol" prefix receives the preference keys, and the one with the
 * "remotecontrol" prefix and createSubdirectoriesForPrefixes off receives the files. Each
 * DataMigration in the two lists runs in order from source to its destination. Afterwards the
 * default store is passed to debugPrintForDataStore and SUCCESS is returned.
 */
package com.galvemex.remotecontrol.implementation.migration.migrations

import android.content.Context
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.StorageKeys
import com.galvemex.remotecontrol.implementation.migration.DataMigration
import com.galvemex.remotecontrol.implementation.migration.Migration
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion

internal object LegacyStorageToSdkStorageMigration: Migration<Pair<Context, BinauralOptionalDeviceSerial>>(SemanticVersion(15, 0, 0)) {
    override fun migrate(input: Pair<Context, BinauralOptionalDeviceSerial>): MigrationResult {
        val defaultStore = DataStoreImpl(input.first)
        
        // Both legacy stores are configured for the input serials, while defaultStore is used
        // without a configureFor call.
        val oldSdkStore = DataStoreImpl(input.first).apply {
            prefStorePrefix = "com.galvemex.mobilesdk.remotecontrol"
            configureFor(input.second)
        }
        
        // Same prefix and flag as intermediateStore in SdkStorageToOwnStorageMigration, which
        // reads these files back out of this layout.
        val oldStore = DataStoreImpl(input.first).apply {
            prefStorePrefix = "remotecontrol"
            createSubdirectoriesForPrefixes = false
            configureFor(input.second)
        }
        
        getPreferenceMigrations()
            .forEach { it.migrate(from = defaultStore, to = oldSdkStore) }
        
        getFileMigrations(defaultStore, input.second)
            .forEach { it.migrate(from = defaultStore, to = oldStore) }
        
        debugPrintForDataStore(defaultStore)
        
        return MigrationResult.SUCCESS
    }
    
    /**
     * Migrates the cached preference values.
     */
    private fun getPreferenceMigrations(): List<DataMigration<*, *>> {
        // Left and right sides each have their own key, so every per-side value needs its own
        // entry in the list.
        return mutableListOf(
            DataMigration.fromString(StorageKeys.UAB_CACHE.key).toSameType(),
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
        // The entries stored under each side's serial are decoded into further entry names, so the
        // files they name can be copied too. When an entry is missing, an empty array is decoded,
        // and a missing serial falls back to an empty key.
        val leftAdjustmentFileName = DataMigration.decode(fromDataStore.getSubStore("-DomainRepository").getLargeBinary(deviceSerialNumbers.leftValue ?: "", ByteArray(0)))
        val rightAdjustmentFileName = DataMigration.decode(fromDataStore.getSubStore("-DomainRepository").getLargeBinary(deviceSerialNumbers.rightValue ?: "", ByteArray(0)))
        
        return mutableListOf(
            DataMigration.fromLargeBinary(StorageKeys.LATEST_DOMAIN_STATE_ID.key, subPrefix = "-DomainRepository").toSameType(destSubPrefix = "-DomainRepository"),
            DataMigration.fromLargeBinary(StorageKeys.LATEST_DOMAIN_STATE.key, subPrefix = "-DomainRepository").toSameType(destSubPrefix = "-DomainRepository"),
            DataMigration.fromLargeBinary(deviceSerialNumbers.leftValue ?: "", subPrefix = "-DomainRepository").toSameType(destSubPrefix = "-DomainRepository"),
            DataMigration.fromLargeBinary(deviceSerialNumbers.rightValue ?: "", subPrefix = "-DomainRepository").toSameType(destSubPrefix = "-DomainRepository"),
            DataMigration.fromLargeBinary(leftAdjustmentFileName, subPrefix = "-DomainRepository").toSameType(destSubPrefix = "-DomainRepository"),
            DataMigration.fromLargeBinary(rightAdjustmentFileName, subPrefix = "-DomainRepository").toSameType(destSubPrefix = "-DomainRepository"),
        )
    }
}
