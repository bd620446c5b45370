/*
 * Room DAO for cache_device_data_set. It deletes rows by capture time, by device or by charging
 * sequence number. Its reads return DeviceDataSetSelect ordered by seq_number, some joined with
 * acoustic profile rows sharing device_data_set_id.
 */
package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.db.cache.select.DeviceDataSetSelect
import com.galvemex.health.db.dao.BaseDao
import java.time.Instant

@Dao
internal abstract class DeviceDataSetDao: BaseDao<DeviceDataSetEntity> {

    /**
     * Deletes rows of every device captured at or before the instant. Rows with NULL captured_at
     * fail the comparison and are kept.
     */
    @Query("DELETE FROM cache_device_data_set WHERE captured_at <= :capturedAt")
    abstract suspend fun removeDataSetsEarlier(capturedAt: Instant)

    /**
     * Same cutoff, limited to one serial number.
     */
    @Query("DELETE FROM cache_device_data_set WHERE captured_at <= :capturedAt AND serial_number = :serialNumber")
    abstract suspend fun removeDeviceDataSetsEarlier(serialNumber: String, capturedAt: Instant)

    @Query("DELETE FROM cache_device_data_set")
    abstract suspend fun removeAllData()

    /**
     * Removes one device's rows for a fitting date with charging_seq_no at most the given value.
     * With 7, rows numbered 3 and 7 go and row 8 stays.
     */
    @Query(
        "DELETE FROM cache_device_data_set " +
                // delete the data sets that are relevant for the given provided charging sequence number and the given fitting date.
                "WHERE serial_number = :serialNumber AND fitting_date = :fittingDate AND charging_seq_no <= :chargingSeqNumber"
    )
    @Transaction
    abstract suspend fun removeDataSetsBySeqNumbers(
        serialNumber: String,
        fittingDate: Instant,
        chargingSeqNumber: Int
    )

    @Query(
        // get all data sets captured after :lastCapturedAt or with captured_at NULL
        "SELECT device_data_set.*, cache_health_profile_acoustic.* FROM cache_device_data_set AS device_data_set " +
                "LEFT JOIN cache_health_profile_acoustic ON device_data_set.device_data_set_id = cache_health_profile_acoustic.device_data_set_id " +
                "WHERE serial_number = :serialNumber AND (captured_at > :lastCapturedAt OR captured_at IS NULL) " +
                "ORDER BY `seq_number` ASC"
    )
    @Transaction
    abstract suspend fun readDataSets(
        serialNumber: String,
        lastCapturedAt: Instant,
    ): List<DeviceDataSetSelect>

    /**
     * This overload has no time filter and no join in its SQL and returns all of one device's
     * rows.
     */
    @Query(
        "SELECT * FROM cache_device_data_set " +
                "WHERE serial_number = :serialNumber " +
                "ORDER BY `seq_number` ASC"
    )
    @Transaction
    abstract suspend fun readDataSets(
        serialNumber: String
    ): List<DeviceDataSetSelect>

    @Transaction
    @Query(
        "SELECT device_data_set.*, cache_health_profile_acoustic.* FROM cache_device_data_set AS device_data_set " +
                "LEFT JOIN cache_health_profile_acoustic ON device_data_set.device_data_set_id = cache_health_profile_acoustic.device_data_set_id " +
                "ORDER BY `seq_number` ASC"
    )
    /**
     * Joins rows of all devices; ordering by seq_number alone interleaves devices.
     */
    abstract suspend fun getAllDeviceDataSets(): List<DeviceDataSetSelect>

    @Query("SELECT * FROM cache_device_data_set")
    abstract suspend fun getAllEntities(): List<DeviceDataSetEntity>

    /**
     * Counts rows across all devices.
     */
    @Query("SELECT count(*) FROM cache_device_data_set")
    abstract suspend fun getCount(): Int
}
