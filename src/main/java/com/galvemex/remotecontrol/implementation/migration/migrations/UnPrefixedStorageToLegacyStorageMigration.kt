package com.galvemex.remotecontrol.implementation.migration.migrations

import android.content.Context
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.StorageKeys
import com.galvemex.remotecontrol.implementation.migration.DataMigration
import com.galvemex.remotecontrol.implementation.migration.Migration
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion

/**
 * Reads the old (< v15.0.0) un-prefixed storage and stores the read values using the legacy
 * stripped prefix, which is used to provide backward compatibility.
 */
object UnPrefixedStorageToLegacyStorageMigration : Migration<Pair<Context, BinauralOptionalDeviceSerial>>(SemanticVersion(15, 0, 0)) {

    /**
     * Source and target are the same store, so migrated values end up beside the un-prefixed
     * originals, under the "-DomainRepository" sub-store.
     */
    override fun migrate(input: Pair<Context, BinauralOptionalDeviceSerial>): MigrationResult {

        val dataStoreImpl = DataStoreImpl(input.first)
        // One instance serves as both source and target of every file migration, and the concrete
        // type is kept for debug printing.
        val dataStore: DataStore = dataStoreImpl

        getFileMigrations(dataStore, input.second).forEach {
            it.migrate(dataStore, dataStore)
        }

        debugPrintForDataStore(dataStoreImpl)

        // Success is returned unconditionally, since no file migration here reports a result.
        return MigrationResult.SUCCESS
    }

    /**
     * All migrations relating to file storage.
     */
    private fun getFileMigrations(fromDataStore: DataStore, deviceSerialNumbers: BinauralOptionalDeviceSerial): List<DataMigration<*, *>> {
        // The device serial numbers for left and right side are used as file names. The values
        // stored under them name further files, which are migrated as well.
        val leftFileStoragePrefixName = DataMigration.decode(fromDataStore.getSubStore("DomainRepository")
                .getLargeBinary(deviceSerialNumbers.leftValue
                        ?: "", ByteArray(0)))

        // A missing right serial reads the entry named by the empty string, with an empty byte
        // array as the default.
        val rightFileStoragePrefixName = DataMigration.decode(fromDataStore.getSubStore("DomainRepository")
                .getLargeBinary(deviceSerialNumbers.rightValue
                        ?: "", ByteArray(0)))

        // We'll migrate all different data files (left, right, common, internal, latest domain
        // state).
        val fileNamesToMigrate = mutableListOf<String>()
        // A missing serial adds an empty file name, so that entry is migrated too rather than
        // skipped.
        fileNamesToMigrate.add(StorageKeys.LATEST_DOMAIN_STATE_ID.key)
        fileNamesToMigrate.add(StorageKeys.LATEST_DOMAIN_STATE.key)
        fileNamesToMigrate.add(deviceSerialNumbers.leftValue ?: "")
        fileNamesToMigrate.add(deviceSerialNumbers.rightValue ?: "")
        fileNamesToMigrate.add(leftFileStoragePrefixName)
        fileNamesToMigrate.add(rightFileStoragePrefixName)
        val prefix = "DomainRepository"
        val dataMigrationList = mutableListOf<DataMigration<*, *>>()
        // Every name, including duplicates or empty ones, becomes its own large-binary migration
        // that keeps the value type and changes only the sub-store.
        fileNamesToMigrate.forEach { fileName ->
            dataMigrationList.add(DataMigration.fromLargeBinary(fileName, prefix)
                    .toSameType(destSubPrefix = "-$prefix"))
        }
        return dataMigrationList
    }
}
