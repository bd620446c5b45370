/*
 * Runs the remote-control storage migrations in a fixed order, gated by the version stored under
 * MIGRATED_REMOTE_CONTROL_VERSION, and then writes the target version so later calls find nothing
 * to apply. Every step gets the same fromVersion, read once before any step runs. Nothing runs and
 * no version is written when no side is configured.
 */
package com.galvemex.remotecontrol.implementation.migration

import android.content.Context
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.implementation.StorageHandler
import com.galvemex.remotecontrol.implementation.migration.migrations.DeleteCacheAndAppDataMigration
import com.galvemex.remotecontrol.implementation.migration.migrations.LegacyStorageToSdkStorageMigration
import com.galvemex.remotecontrol.implementation.migration.migrations.SdkStorageToOwnStorageMigration
import com.galvemex.remotecontrol.implementation.migration.migrations.UnPrefixedStorageToLegacyStorageMigration
import com.galvemex.remotecontrol.implementation.remotecontrol.AnalyticsLoggerImpl
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion
import com.galvemex.remotecontrol.interfacemodel.versioning.getSemVer
import com.galvemex.remotecontrol.interfacemodel.versioning.setSemVer

class MigrationHandler(
    private val context: Context,
    val analyticsLogger: AnalyticsLoggerImpl
) {
    /**
     * Migrations apply only when their threshold is above the stored version and no higher than
     * this value.
     */
    private val toVersion by lazy { SemanticVersion.from("29.5.0") }

    fun handle(dataStore: DataStore, pairedDevices: SideRelated.Individual<out RCDevice>) {
        val configuredFor: BinauralOptionalDeviceSerial? = dataStore.configuredFor
        // Returning here also skips bumpMigratedVersion, so the migrations stay pending until a
        // side is configured.
        if (configuredFor == null || !with(StorageHandler) { configuredFor.atLeastOneSideSet() }) return

        // With no stored version it defaults to 0.0.0, so every migration with a threshold above
        // 0.0.0 and at most 29.5.0 applies.
        var fromVersion = dataStore.getSemVer("MIGRATED_REMOTE_CONTROL_VERSION", SemanticVersion(0, 0, 0))

        // The three storage steps each receive a pair of the context and dataStore.configuredFor,
        // read again from the store rather than taken from the local checked above.
        UnPrefixedStorageToLegacyStorageMigration.migrateIfApplicable(
            fromVersion,
            toVersion,
            analyticsLogger,
            "UnPrefixedStorageToLegacyStorageMigration",
            (context to dataStore.configuredFor)
        )

        LegacyStorageToSdkStorageMigration.migrateIfApplicable(
            fromVersion,
            toVersion,
            analyticsLogger,
            "LegacyStorageToSdkStorageMigration",
            (context to dataStore.configuredFor)
        )

        SdkStorageToOwnStorageMigration.migrateIfApplicable(
            fromVersion,
            toVersion,
            analyticsLogger,
            "SdkStorageToOwnStorageMigration",
            (context to dataStore.configuredFor)
        )

        // Only run when both paired devices report a CROS side
        pairedDevices.lvalue?.deviceDescriptor?.crosSide?.also {
            pairedDevices.rvalue?.deviceDescriptor?.crosSide?.also {
                // The crosSide values themselves are unused; only their presence on both sides
                // matters, and this step takes the DataStore itself as input.
                DeleteCacheAndAppDataMigration.migrateIfApplicable(
                    fromVersion,
                    toVersion,
                    analyticsLogger,
                    "DeleteCacheAndAppDataMigration", dataStore
                )
            }
        }

        // The version is written whatever the steps returned, so the next call starts from 29.5.0
        // and none of these steps applies again.
        bumpMigratedVersion(dataStore)
    }

    private fun bumpMigratedVersion(dataStore: DataStore) =
        dataStore.setSemVer("MIGRATED_REMOTE_CONTROL_VERSION", toVersion)
}
