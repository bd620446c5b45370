/*
 * Records which time spans of a metric are cached and finds the records that overlap a given span.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.MetricType
import com.galvemex.health.db.entity.HealthLogCacheStateEntity
import com.galvemex.health.model.Source
import java.time.Instant

@Dao
internal abstract class HealthLogCacheStateDao : BaseDao<HealthLogCacheStateEntity> {

    /**
     * A state overlaps when it ends after start and begins before end, so spans that only touch do
     * not count. For example, a state covering 10:00 to 11:00 is not found for a query with start
     * 11:00.
     */
    @Query("SELECT * FROM health_log_cache_state WHERE deviceSerial = :deviceSerial AND metric = :metric AND source = :source AND end > :start AND start < :end")
    abstract suspend fun findLogCacheStates(deviceSerial: String, metric: MetricType, source: Source, start: Instant, end: Instant): List<HealthLogCacheStateEntity>

    /**
     * Applies the same overlap test across all devices and sources of the metric.
     */
    @Query("SELECT * FROM health_log_cache_state WHERE metric = :metric AND end > :start AND start < :end")
    abstract suspend fun findLogCacheStates(metric: MetricType, start: Instant, end: Instant): List<HealthLogCacheStateEntity>

    @Query("SELECT count(*) FROM health_log_cache_state")
    abstract suspend fun getCount(): Int

    /**
     * IDs in this table are strings, unlike the Long ids of the other tables here.
     */
    @Query("DELETE FROM health_log_cache_state WHERE id IN (:ids)")
    abstract suspend fun deleteHealthLogCacheStateEntityByIds(ids: List<String>)

    @Query("DELETE FROM health_log_cache_state")
    abstract suspend fun deleteAll()
}
