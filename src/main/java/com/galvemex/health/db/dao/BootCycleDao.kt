/*
 * Looks up boot-cycle records, chiefly the newest one of a device, taken to be the row with the
 * highest id.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.BootCycleEntity

@Dao
internal abstract class BootCycleDao : BaseDao<BootCycleEntity> {

    /**
     * Returns null when the device has no boot cycle yet. The list variant below does the same per
     * device with ROW_NUMBER and leaves out devices without rows.
     */
    @Query("SELECT * FROM boot_cycle WHERE ofDevice = :ofDevice ORDER BY id DESC LIMIT 1")
    abstract fun getLastKnownBootCycle(ofDevice: String): BootCycleEntity?

    @Query("SELECT * FROM (SELECT *, ROW_NUMBER() OVER (PARTITION BY ofDevice ORDER BY id DESC) as rn FROM boot_cycle WHERE ofDevice IN (:ofDevices)) WHERE rn = 1")
    abstract suspend fun getLastKnownBootCycle(ofDevices: List<String>): List<BootCycleEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM boot_cycle WHERE id = :bootCycleId LIMIT 1")
    abstract fun getBootCycleById(bootCycleId: Long): BootCycleEntity?

    @Query("SELECT * FROM boot_cycle WHERE id IN (:ids)")
    abstract fun getBootCyclesById(ids: List<Long>): List<BootCycleEntity>

    @Query("SELECT * FROM boot_cycle")
    abstract fun getAllRecords(): List<BootCycleEntity>

    @Query("SELECT count(*) FROM boot_cycle")
    abstract suspend fun getCount(): Int
}
