/*
 * Stores and reads per-device records through two DAOs. Serial-number-level state (sync dates,
 * sequence numbers, the sync-enabled flag and fitting time) goes through DeviceDao. Variation
 * rows, keyed by serial, side and phone-ear flag, go through DeviceVariationDao. lookupDeviceId
 * and saveDevices resolve variation ids inside TransactionExecutor and record them in an in-memory
 * map, so later lookups for an equal DeviceInfo skip the database. Until clearCachedDevices
 * empties that map, cached ids are returned without checking the stored rows.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.DeviceDao
import com.galvemex.health.db.dao.DeviceVariationDao
import com.galvemex.health.db.entity.DeviceEntity
import com.galvemex.health.db.entity.DeviceVariationEntity
import com.galvemex.health.db.mappers.mapToLastSeqNumbers
import com.galvemex.health.db.mappers.toDeviceInfo
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DeviceRepositoryImpl(
    private val deviceDao: DeviceDao,
    private val deviceVariationDao: DeviceVariationDao,
    private val transactionExecutor: TransactionExecutor,
) : DeviceRepository {

    /**
     * Maps a device description to its variation id, keyed by DeviceInfo equality. Entries are
     * added only after a successful lookup or save and are never removed one by one.
     */
    private val deviceMap = mutableMapOf<DeviceInfo, DeviceVariationId>()

    override suspend fun lookupDeviceId(device: DeviceInfo, isSyncEnabled: Boolean): DeviceVariationId =
        transactionExecutor.executeSuspend {
            // The cache is read first. On a miss, getOrCreateDeviceId queries or inserts the row
            // and caches the result.
            deviceMap[device] ?: getOrCreateDeviceId(device, isSyncEnabled)
        }

    override suspend fun getDevicesLastSyncDate(devices: Set<String>): List<Pair<String, Instant>> =
        deviceDao.getDevicesWithLastSyncDate(devices).mapNotNull { it.syncDate?.let { date -> it.device to date } }

    override fun getDevicesLastSyncDateFlow(devices: Set<String>): Flow<List<Pair<String, Instant>>> =
        deviceDao.getDevicesWithLastSyncDateFlowDistinct(devices).map { it.mapNotNull { withLastSyncDate -> withLastSyncDate.syncDate?.let { date -> withLastSyncDate.device to date } } }

    override suspend fun getSyncedSeqNumbers(device: DeviceInfo): LastSeqNumbers? =
        deviceDao.getSyncedSeqNumbers(device.serialNumber)?.mapToLastSeqNumbers()

    override suspend fun getLoggedSeqNumbers(device: DeviceInfo): LastSeqNumbers? =
        deviceDao.getLoggedSeqNumbers(device.serialNumber)?.mapToLastSeqNumbers()

    /**
     * The logging sequence number is written to the DAO's interval parameter.
     */
    override suspend fun saveSyncedSeqNo(
        serial: String,
        seqNumbers: LastSeqNumbers,
    ) = deviceDao.saveSyncedSeqNo(
        deviceId = serial,
        chargingSeqNo = seqNumbers.chargingLastSeqNumber,
        usageSeqNo = seqNumbers.usageLastSeqNumber,
        intervalSeqNo = seqNumbers.loggingLastSeqNumber,
        heartRateSeqNo = seqNumbers.heartRateLastSeqNumber,
    )

    override suspend fun saveLoggedUsageSeqNo(
        device: DeviceInfo,
        number: Int,
    ) = deviceDao.saveLoggedUsageSeqNo(device.serialNumber, number)

    override suspend fun saveLoggedChargingSeqNo(
        device: DeviceInfo,
        number: Int,
    ) = deviceDao.saveLoggedChargingSeqNo(device.serialNumber, number)

    override suspend fun saveLoggedIntervalSeqNo(
        device: DeviceInfo,
        number: Int,
    ) = deviceDao.saveLoggedIntervalSeqNo(device.serialNumber, number)

    override suspend fun saveLoggedHeartRateSeqNo(
        device: DeviceInfo,
        number: Int,
    ) = deviceDao.saveLoggedHeartRateSeqNo(device.serialNumber, number)

    override suspend fun saveSyncDate(
        device: DeviceInfo,
        syncDate: Instant,
    ) = deviceDao.saveSyncDate(device.serialNumber, syncDate)

    /**
     * True exactly when the DAO returns a non-null last sync date for this serial.
     */
    override suspend fun isSyncedBefore(device: String) =
        deviceDao.getLastSyncDateOfDevice(device) != null

    /**
     * This single-device overload wraps the serial in a one-element set and reuses the bulk DAO
     * call.
     */
    override suspend fun setIsSyncEnabled(
        device: String,
        isEnabled: Boolean,
    ) = deviceDao.setSyncEnabled(setOf(device), isEnabled)

    override suspend fun setIsSyncEnabled(
        devices: Set<String>,
        isEnabled: Boolean,
    ) = deviceDao.setSyncEnabled(devices, isEnabled)

    override suspend fun getSyncEnabledStates(devices: Set<String>) =
        deviceDao.getSyncEnabledStates(devices).map { it.device to it.isSyncEnabled }

    override suspend fun setSyncDisabledForAllDevices() =
        deviceDao.setSyncDisabledForAllDevices()

    override suspend fun getDeviceFittingTime(device: DeviceInfo): Instant? =
        deviceDao.getDeviceFittingTime(device.serialNumber)

    override suspend fun updateFittingTimeAndResetSeqNum(
        device: DeviceInfo,
        fittingTime: Instant,
    ) {
        deviceDao.updateFittingTimeAndResetSyncedSeqNumbers(device.serialNumber, fittingTime)
    }

    override suspend fun getPhoneEarDevices(): List<DeviceInfo> =
        deviceVariationDao.getPhoneEarDevices().map { it.toDeviceInfo() }

    /**
     * The parameter named with is the serial number, and the row is created with the entity's
     * default settings.
     */
    override suspend fun saveDevice(with: String) {
        deviceDao.insertOrIgnoreSuspend(DeviceEntity.create(serialNumber = with))
    }

    override suspend fun saveDevices(devices: Set<DeviceInfo>, isSyncEnabled: Boolean) {
        // Ids are collected locally and merged into deviceMap only after every device is
        // processed. An exception partway through therefore leaves deviceMap unchanged.
        val cache = mutableMapOf<DeviceInfo, DeviceVariationId>()

        transactionExecutor.executeSuspend {
            devices.forEach {
                val variantId = deviceVariationDao.getDeviceVariantIdSuspend(
                    serialNumber = it.serialNumber,
                    side = it.side,
                    isPhoneEar = it.isPhoneEar,
                )

                val id = if (variantId != null) {
                    variantId
                } else {
                    // With no existing variation, the device row is inserted or ignored first, so
                    // an existing serial keeps its stored sync-enabled flag. The variation row is
                    // then inserted and the id it returns is used.
                    val device = DeviceEntity.create(serialNumber = it.serialNumber, isSyncEnabled = isSyncEnabled)
                    val deviceVariation = DeviceVariationEntity.create(device = it)

                    deviceDao.insertOrIgnoreSuspend(device)
                    deviceVariationDao.insertSuspend(deviceVariation)
                }

                cache[it] = id
            }

            deviceMap.putAll(cache)
        }
    }

    override suspend fun clearCachedDevices() = deviceMap.clear()

    /**
     * A missing row is reported as false.
     */
    override suspend fun getPhoneEarState(device: String): Boolean =
        deviceVariationDao.getPhoneEarState(device) ?: false

    /**
     * Checks for an existing variation id first and only otherwise inserts inside a transaction.
     * If the variation insert is ignored, the id is queried again, and error throws
     * IllegalStateException if it still cannot be found.
     */
    private suspend fun getOrCreateDeviceId(device: DeviceInfo, isSyncEnabled: Boolean): DeviceVariationId {
        val id = deviceVariationDao.getDeviceId(
            serialNumber = device.serialNumber,
            side = device.side,
            isPhoneEar = device.isPhoneEar
        ) ?: transactionExecutor.executeSuspend {
            val deviceEntity = DeviceEntity.create(serialNumber = device.serialNumber, isSyncEnabled = isSyncEnabled)
            val deviceVariationEntity = DeviceVariationEntity.create(device = device)
            deviceDao.insertOrIgnoreSuspend(deviceEntity)

            val insertedDeviceId = deviceVariationDao.insertOrIgnoreSuspend(deviceVariationEntity)

            // -1 means the insert was ignored because the variation already exists
            val deviceId = if (insertedDeviceId != null && insertedDeviceId == -1L) {
                deviceVariationDao.getDeviceId(
                    serialNumber = device.serialNumber,
                    side = device.side,
                    isPhoneEar = device.isPhoneEar,
                )
            } else {
                // A null insert result also flows to the error call below.
                insertedDeviceId
            }

            deviceId ?: error("Device variation already exists in the DB, but cannot be found by getDeviceId(...) query.")
        }

        // The id is cached only after the transaction block has returned it.
        deviceMap[device] = id
        return id
    }

    /**
     * Returns a copy, so callers cannot change the cache through the returned map.
     */
    fun getDeviceCache(): Map<DeviceInfo, DeviceVariationId> = deviceMap.toMap()
}
