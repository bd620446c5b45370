/*
 * Reads burned-energy rows ordered by start time for a set of devices, a time window or one boot
 * cycle, and counts or deletes them. Device filters take a List, so duplicate entries in it do not
 * change the result.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.EnergyEntity
import com.galvemex.health.db.select.EnergySelect
import java.time.Instant

@Dao
internal abstract class EnergyDao : BaseDao<EnergyEntity> {

    @Query("SELECT startTime, duration, energyBurned, ofDevice FROM energy WHERE ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getEnergyRecords(devices: List<String>): List<EnergySelect>

    @Query("SELECT startTime, duration, energyBurned, ofDevice FROM energy ORDER BY startTime ASC")
    abstract suspend fun getEnergyRecords(): List<EnergySelect>

    /**
     * Exclusive on both ends: startTime must be strictly after from and strictly before till.
     */
    @Query("SELECT startTime, duration, energyBurned, ofDevice FROM energy WHERE startTime > :from AND startTime < :till ORDER BY startTime ASC")
    abstract suspend fun getEnergyRecords(
        from: Instant,
        till: Instant
    ): List<EnergySelect>

    /**
     * Selects every column of energy and maps those that EnergySelect has; intervals listed in
     * intervalsToIgnoreIds are skipped.
     */
    @Query("SELECT * FROM energy WHERE ofBootCycle = :ofBootCycle AND ofDevice = :ofDevice AND intervalID NOT IN (:intervalsToIgnoreIds) ORDER BY startTime ASC")
    abstract suspend fun getEnergyRecords(
        ofBootCycle: Long,
        ofDevice: String,
        intervalsToIgnoreIds: List<Long>
    ): List<EnergySelect>

    @Query("SELECT startTime, duration, energyBurned, ofDevice FROM energy WHERE startTime > :from AND startTime < :till AND ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getEnergyRecords(
        from: Instant,
        till: Instant,
        devices: List<String>
    ): List<EnergySelect>

    @Query("SELECT count(*) FROM energy")
    abstract suspend fun getCount(): Int

    /**
     * Removes the energy rows of the listed intervals; an empty list deletes nothing.
     */
    @Query("DELETE FROM energy WHERE intervalID IN (:intervalIds)")
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}
