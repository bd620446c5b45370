package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

/**
 * Responsible for managing health log operations including retrieving health logs,
 * retrieving log metadata (check information about synced cachedIntervals), deleting health logs and
 * writing new health logs.
 */
interface HealthLogProviding {
    /**
     * This method reads health data from the database.
     *
     * @param T Generic type of health log item.
     * @param request The request containing the parameters for reading the data.
     *
     * @return The result of the operation, which will either be success or failure.
     */
    fun <T : HealthValue<T>> getHealthLog(
        request: HealthDataRequest
    ): Result<Map<DeviceInfo, HealthLog<T>>>

    /**
     * This method reads health log metadata from the database, specifically if health data has been synced
     * and which date intervals have been synced.
     *
     * @param type The type of health log data that hast been requested.
     * @param interval The date interval for which to load the synced date intervals.
     * @param completion A callback triggered upon completion which always returns a HealthLogMetadata object.
     */
    fun getHealthLogMetadata(type: MetricType, interval: DateInterval, completion: (HealthLogMetadata) -> Unit)

    /**
     * This method deletes all health data from the database.
     *
     * @param completion A callback triggered upon completion which returns an error object (if applicable).
     */
    @Deprecated(
        "This method is deprecated. Instead, use deleteHealthLog(options, completion)",
        ReplaceWith("this.deleteHealthLog(DeleteHealthLogOptions.All(true), completion)", "com.galvemex.health.log.DeleteHealthLogOptions.All")
    )
    /**
     * This deletes all health data, the same as deleteHealthLog(DeleteHealthLogOptions.All(true),
     * completion), the replacement named in the annotation. Completion receives null on success
     * and a HealthError otherwise. New callers should pass explicit options so that the scope of
     * the deletion is visible at the call site.
     */
    fun deleteHealthLog(completion: (HealthError?) -> Unit)

    /**
     * This method deletes health data from the database based on the given options.
     *
     * @param options the criteria for which to select the data that should be deleted.
     * @param completion A callback triggered upon completion which returns an error object (if applicable).
     */
    fun deleteHealthLog(options: DeleteHealthLogOptions, completion: (HealthError?) -> Unit)

    /**
     * This method writes health logs provided by the customer to the internal database.
     * @param T Generic type of health log item.
     * @param log The health log that is to be written into the database
     * @param interval The date interval for which this health log data was collected.
     * @param metricType The `MetricType` for which the data has been collected.
     * @param completion A callback triggered upon completion which either holds and error or no value.
     */
    fun <T : HealthValue<T>> writeHealthLog(
        log: HealthLog<T>,
        interval: DateInterval,
        metricType: MetricType,
        completion: (Result<Unit>) -> Unit
    )
}
