package com.galvemex.nativemonitoring.common.internal.sharedclientdata

import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.schemaVersion
import com.galvemex.nativemonitoring.common.internal.extensions.toByte
import com.galvemex.nativemonitoring.common.internal.extensions.toLogSchemaVersion
import com.galvemex.nativemonitoring.common.internal.sharedclientdata.SharedClientDataItem.SCHEMA_VERSION
import com.galvemex.nativemonitoring.common.internal.sharedclientdata.SharedClientDataVersion.Companion.latest
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SharedClientDataSchemaMigrationManager(
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Will migrate to latest schemaVersion if needed.
     *
     * Returns SharedClientData that contains latest schemaVersion.
     * If migration isn't needed yet, will return given SharedClientData as is, otherwise migrates the given SharedClientData in place and returns it.
     */
    suspend fun migrateToLatestSchemaVersionIfNeeded(sharedClientData: ByteArray, device: MonitoringDevice): Result<ByteArray> {
        // The version is read from the first byte; an unknown byte fails inside schemaVersion
        // before any migration starts.
        val schemaVersion = sharedClientData[SCHEMA_VERSION.startIndex].schemaVersion
        log("migrateToLatestSchemaVersionIfNeeded schemaVersion: ${schemaVersion.toLogSchemaVersion()} - latestSchemaVersion: ${latest.toLogSchemaVersion()}")
        // Data already at or above latest is returned untouched and not written to the device.
        return if (schemaVersion < latest) {
            migrateToLatestSchemaVersion(schemaVersion, sharedClientData, device)
        } else {
            Result.success(sharedClientData)
        }
    }

    /**
     * Will increase schemaVersion from [currentSchemaVersion] to [SharedClientDataVersion.latest].
     *
     * Returns the given SharedClientData, migrated in place, always containing latest schemaVersion.
     */
    private suspend fun migrateToLatestSchemaVersion(
        currentSchemaVersion: SharedClientDataVersion,
        sharedClientData: ByteArray,
        device: MonitoringDevice,
    ) = withContext(dispatcher) {
        // Only items introduced after the current version are reset, e.g. from V1_5 only the items
        // from V1_6 onwards, so existing values are kept.
        val itemsToInitialize = SharedClientDataItem.entries.filter { itemMetaData ->
            itemMetaData.availableSinceSchemaVersion.value > currentSchemaVersion.value
        }
        itemsToInitialize.forEach { itemMetaData ->
            // Extends the data by the items newer than currentSchemaVersion, using their defaultValue if set.
            // The default values are written back to the device below.
            writeDefaultValueToSharedClientDataItem(itemMetaData, sharedClientData)
        }
        // The version byte is raised only after the new items are filled, so the persisted data
        // never claims a version whose items are still uninitialized.
        sharedClientData[SCHEMA_VERSION.startIndex] = SharedClientDataVersion.latest.toByte()
        // Directly persist migrated SharedClientData to Device.
        async { device.writeSharedClientData(sharedClientData) }.await()
        log("migrateToLatestSchemaVersion from $currentSchemaVersion to ${latest} completed!")
        Result.success(sharedClientData)
    }

    /**
     * Writes the item's default into every byte of its range, e.g. COUNTRY_CODE sets indices 95
     * and 96 to 0xFF; items without a default are left as they are.
     */
    internal fun writeDefaultValueToSharedClientDataItem(it: SharedClientDataItem, sharedClientData: ByteArray) {
        if (it.defaultValue != null) {
            val defaultValue = it.defaultValue.toByte()
            for (i in 0 until it.length) {
                sharedClientData[it.startIndex + i] = defaultValue
            }
        }
    }

    internal fun log(message: String) = logger.debug(TAG, message)
}
