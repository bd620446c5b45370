/*
 * Keeps per-device sync state: the last sync date, whether sync is enabled, the fitting time, and
 * four pairs of sequence numbers, one logged and one synced, for charging, usage, interval and
 * heart-rate data. Updates target a device by id and change nothing if no row has it. Sync dates
 * can be read once or observed as a Flow that drops repeated equal lists.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.DeviceEntity
import com.galvemex.health.db.entity.SeqNumbers
import com.galvemex.health.db.select.DeviceAndSyncEnabledStateSelect
import com.galvemex.health.db.select.DeviceSyncDateSelect
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
internal abstract class DeviceDao : BaseDao<DeviceEntity> {

    /**
     * Returns how many device rows were deleted.
     */
    @Query("DELETE FROM device")
    abstract suspend fun deleteAll(): Int

    @Query("SELECT count(*) FROM device")
    abstract suspend fun getCount(): Int

    /**
     * Returns null both when the device is unknown and when it has never synced.
     */
    @Query("SELECT lastSyncDate FROM device WHERE id = :with")
    abstract suspend fun getLastSyncDateOfDevice(with: String): Instant?

    @Query("UPDATE device SET syncEnabled = 0")
    abstract suspend fun setSyncDisabledForAllDevices()

    /**
     * Room binds isEnabled as 1 or 0, and devices not in the set keep their current state.
     */
    @Query("UPDATE device SET syncEnabled = :isEnabled WHERE id IN (:devices)")
    abstract suspend fun setSyncEnabled(devices: Set<String>, isEnabled: Boolean)

    @Query("UPDATE device SET lastSyncDate = :syncDate WHERE id = :deviceId")
    abstract suspend fun saveSyncDate(deviceId: String, syncDate: Instant)

    /**
     * A new fitting time restarts all eight logged and synced counters at 1 in one statement, so
     * no counter value from before the fitting carries over.
     */
    @Query("UPDATE device SET fittingTime = :fittingTime, loggedChargingSeqNo = 1, syncedChargingSeqNo = 1, loggedUsageSeqNo = 1, syncedUsageSeqNo = 1, loggedIntervalSeqNo = 1, syncedIntervalSeqNo = 1, loggedHeartRateSeqNo = 1, syncedHeartRateSeqNo = 1 WHERE id = :deviceId")
    abstract suspend fun updateFittingTimeAndResetSyncedSeqNumbers(deviceId: String, fittingTime: Instant)

    /**
     * Each of these four methods saves one logged counter; the synced counters are written
     * together by saveSyncedSeqNo.
     */
    @Query("UPDATE device SET loggedChargingSeqNo = :number WHERE id = :deviceId")
    abstract suspend fun saveLoggedChargingSeqNo(deviceId: String, number: Int)

    @Query("UPDATE device SET loggedUsageSeqNo = :number WHERE id = :deviceId")
    abstract suspend fun saveLoggedUsageSeqNo(deviceId: String, number: Int)

    @Query("UPDATE device SET loggedIntervalSeqNo = :number WHERE id = :deviceId")
    abstract suspend fun saveLoggedIntervalSeqNo(deviceId: String, number: Int)

    @Query("UPDATE device SET loggedHeartRateSeqNo = :number WHERE id = :deviceId")
    abstract suspend fun saveLoggedHeartRateSeqNo(deviceId: String, number: Int)

    /**
     * All four synced counters are written in a single statement, so they are never stored partly
     * updated.
     */
    @Query("UPDATE device SET syncedChargingSeqNo = :chargingSeqNo, syncedUsageSeqNo = :usageSeqNo, syncedIntervalSeqNo = :intervalSeqNo, syncedHeartRateSeqNo = :heartRateSeqNo WHERE id = :deviceId")
    abstract suspend fun saveSyncedSeqNo(
        deviceId: String,
        chargingSeqNo: Int,
        usageSeqNo: Int,
        intervalSeqNo: Int,
        heartRateSeqNo: Int
    )

    /**
     * Returns null when no device has this serial number, which is matched against the id column.
     */
    @Query("SELECT syncedChargingSeqNo, syncedUsageSeqNo, syncedIntervalSeqNo, syncedHeartRateSeqNo FROM device WHERE id = :serialNumber")
    abstract suspend fun getSyncedSeqNumbers(serialNumber: String): SeqNumbers?

    @Query("SELECT loggedChargingSeqNo, loggedUsageSeqNo, loggedIntervalSeqNo, loggedHeartRateSeqNo FROM device WHERE id = :serialNumber")
    abstract suspend fun getLoggedSeqNumbers(serialNumber: String): SeqNumbers?

    @Query("SELECT id, lastSyncDate FROM device WHERE id IN (:devices)")
    protected abstract fun getDevicesWithLastSyncDateFlow(devices: Set<String>): Flow<List<DeviceSyncDateSelect>>

    /**
     * Devices that have no row are simply absent from the list.
     */
    @Query("SELECT id, lastSyncDate FROM device WHERE id IN (:devices)")
    abstract suspend fun getDevicesWithLastSyncDate(devices: Set<String>): List<DeviceSyncDateSelect>

    /**
     * Returns null for an unknown device or for one without a fitting time.
     */
    @Query("SELECT fittingTime FROM device WHERE id = :deviceId")
    abstract suspend fun getDeviceFittingTime(deviceId: String): Instant?

    @Query("SELECT id, syncEnabled FROM device WHERE id IN (:devices)")
    abstract suspend fun getSyncEnabledStates(devices: Set<String>): List<DeviceAndSyncEnabledStateSelect>

    /**
     * Room's Flow re-runs the query whenever the device table changes, even for columns not
     * selected here. distinctUntilChanged drops any emission equal to the one before it.
     */
    fun getDevicesWithLastSyncDateFlowDistinct(devices: Set<String>): Flow<List<DeviceSyncDateSelect>> {
        return getDevicesWithLastSyncDateFlow(devices).distinctUntilChanged()
    }
}
