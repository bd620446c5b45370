/*
 * Declares device-level storage operations: registering devices, per-device sync flags, last
 * synced and logged sequence numbers, last sync dates, fitting time and phone-ear state. All are
 * suspend functions except getDevicesLastSyncDateFlow, which returns a Flow of device and
 * sync-date pairs. DataStorageImpl defines methods of the same names and passes each one to its
 * device repository.
 */
package com.galvemex.health.storage

import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import java.time.Instant
import kotlin.Pair
import kotlinx.coroutines.flow.Flow

interface DeviceStorage {

    /**
     * The two overloads register a device either by a string alone or by a full DeviceInfo.
     */
    suspend fun saveDevice(with: String)

    suspend fun saveDevice(device: DeviceInfo)

    suspend fun saveDevices(devices: Set<DeviceInfo>)

    suspend fun setIsSyncEnabled(device: String, isEnabled: Boolean)

    suspend fun setIsSyncEnabled(devices: Set<String>, isEnabled: Boolean)

    /**
     * Results pair each device string with a value; getDevicesLastSyncDate below uses the same
     * pair shape.
     */
    suspend fun getSyncEnabledStates(devices: Set<String>): List<Pair<String, Boolean>>

    suspend fun getSyncedSeqNumbers(device: DeviceInfo): LastSeqNumbers?

    suspend fun saveSyncedSeqNo(serial: String, seqNumbers: LastSeqNumbers)

    suspend fun saveLoggedChargingSeqNo(device: DeviceInfo, number: Int)

    suspend fun saveLoggedIntervalSeqNo(device: DeviceInfo, number: Int)

    suspend fun saveLoggedUsageSeqNo(device: DeviceInfo, number: Int)

    suspend fun saveLoggedHeartRateSeqNo(device: DeviceInfo, number: Int)

    suspend fun getLoggedSeqNumbers(device: DeviceInfo): LastSeqNumbers?

    suspend fun saveSyncDate(device: DeviceInfo, date: Instant)

    suspend fun turnOffSyncForAllKnownDevices()

    suspend fun getDevicesLastSyncDate(devices: Set<String>): List<Pair<String, Instant>>

    suspend fun getDeviceFittingTime(device: DeviceInfo): Instant?

    fun getDevicesLastSyncDateFlow(
        devices: Set<String>
    ): Flow<List<Pair<String, Instant>>>

    suspend fun updateFittingTimeAndResetSeqNum(device: DeviceInfo, fittingTime: Instant)

    suspend fun getPhoneEarState(device: String): Boolean

    suspend fun isSyncedBefore(device: String): Boolean
}
