/*
 * Stores and reads interval contexts per device. Reads list the highest id first, and a device's
 * whole set can be dropped at once.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.CurrentIntervalContextEntity

@Dao
internal abstract class CurrentIntervalContextDao : BaseDao<CurrentIntervalContextEntity> {

    @Query("DELETE FROM current_interval_context WHERE ofDevice = :deviceId")
    abstract suspend fun delete(deviceId: String)

    @Query("SELECT * FROM current_interval_context WHERE ofDevice = :deviceId ORDER BY id DESC")
    abstract suspend fun getIntervalContexts(deviceId: String): List<CurrentIntervalContextEntity>

    /**
     * Narrows getIntervalContexts to a single boot cycle, and both filters must match.
     */
    @Query("SELECT * FROM current_interval_context WHERE ofDevice = :deviceId AND bootCycleId = :bootCycleId ORDER BY id DESC")
    abstract suspend fun getIntervalContextsByBootCycleId(bootCycleId: Long, deviceId: String): List<CurrentIntervalContextEntity>

    @Query("SELECT * FROM current_interval_context")
    abstract suspend fun getAllIntervalContexts(): List<CurrentIntervalContextEntity>
}
