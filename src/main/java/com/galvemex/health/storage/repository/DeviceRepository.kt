/*
 * Declares the storage contract for devices: sync-enabled flags, last sync dates, synced and
 * logged sequence numbers, fitting time, and device registration. Every call suspends except
 * getDevicesLastSyncDateFlow, which returns a Flow. Some calls identify the device by a serial
 * string and others by a DeviceInfo.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlin.Pair

interface DeviceRepository {
    suspend fun getPhoneEarState(device: String): Boolean

    suspend fun saveSyncedSeqNo(serial: String, seqNumbers: LastSeqNumbers)

    suspend fun saveSyncDate(device: DeviceInfo, syncDate: Instant)

    suspend fun isSyncedBefore(device: String): Boolean

    suspend fun updateFittingTimeAndResetSeqNum(device: DeviceInfo, fittingTime: Instant)

    suspend fun setSyncDisabledForAllDevices()

    suspend fun setIsSyncEnabled(device: String, isEnabled: Boolean)

    /**
     * Bulk overload of the single-device setter, applying one flag to every serial in the set.
     */
    suspend fun setIsSyncEnabled(devices: Set<String>, isEnabled: Boolean)

    suspend fun saveLoggedIntervalSeqNo(device: DeviceInfo, number: Int)

    suspend fun saveLoggedHeartRateSeqNo(device: DeviceInfo, number: Int)

    suspend fun saveLoggedUsageSeqNo(device: DeviceInfo, number: Int)

    suspend fun saveLoggedChargingSeqNo(device: DeviceInfo, number: Int)

    /**
     * Logged numbers are kept apart from the synced numbers written by saveSyncedSeqNo, and
     * callers must handle a null result.
     */
    suspend fun getLoggedSeqNumbers(device: DeviceInfo): LastSeqNumbers?

    suspend fun getSyncedSeqNumbers(device: DeviceInfo): LastSeqNumbers?

    suspend fun getSyncEnabledStates(devices: Set<String>): List<Pair<String, Boolean>>

    suspend fun getPhoneEarDevices(): List<DeviceInfo>

    /**
     * One shared sync-enabled flag applies to every device in the set.
     */
    suspend fun saveDevices(devices: Set<DeviceInfo>, isSyncEnabled: Boolean)

    suspend fun saveDevice(with: String)

    suspend fun getDeviceFittingTime(device: DeviceInfo): Instant?

    suspend fun getDevicesLastSyncDate(devices: Set<String>): List<Pair<String, Instant>>

    /**
     * Not suspend because it only builds a Flow, which emits serial-to-date pairs when it is
     * collected.
     */
    fun getDevicesLastSyncDateFlow(devices: Set<String>): Flow<List<Pair<String, Instant>>>

    suspend fun lookupDeviceId(device: DeviceInfo, isSyncEnabled: Boolean): Long

    suspend fun clearCachedDevices()
}
