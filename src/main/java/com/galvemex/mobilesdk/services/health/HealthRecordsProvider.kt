package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import java.util.Date

/**
 * HealthRecordsProvider is a class for [HealthService] that lets you read, write and delete health records and check their availability.
 */
public interface HealthRecordsProvider {

    /**
     * The available metrics, keyed by device.
     */
    public val devicesAvailableMetrics: Observable<Map<String, Set<HealthRecordsMetric>>>

    /**
     * Gets the availability of the specified metric type within the specified time interval.
     *
     * - param metric: The metric type for which availability check takes place.
     * - param interval: The time interval within which records availability is checked for.
     * - param result: Receives the availability of records within the requested interval.
     */
    public fun getRecordsAvailability(
        metric: HealthRecordsMetric,
        interval: DateInterval,
        result: (HealthRecordsAvailability) -> Unit
    )

    /**
     * Reads aggregate data of specified metric type.
     *
     * - parameter metric: The metric type to be read.
     * - parameter start: The start date of read records or `null` to read from the least recent available metric.
     * - parameter end: The end date of read records or `null` to read up to the most recent available metric.
     * - parameter result: The result is a map that differentiates between instruments and holds all their metrics at the intervals they are read.
     */
    public fun <T : HealthValue> readRecords(
        metric: HealthRecordsMetric,
        start: Date? = null,
        end: Date? = null,
        result: (AsyncResult<Map<DeviceInfo, HealthRecords<T>>, SMError>) -> Unit
    )

    /**
     * Stores records of the given metric within the given interval to the health store.
     *
     * Any error caused by storing health data to the health store is propagated via the result.
     */
    public fun <T : HealthValue> writeRecords(
        metric: HealthRecordsMetric,
        records: HealthRecords<T>,
        interval: DateInterval,
        result: (AsyncResult<Unit, SMError>) -> Unit
    )

    /**
     * Deletes data in the manner specified by the mode.
     * Only if the result succeeds, the data is really deleted.
     */
    public fun deleteRecords(mode: HealthRecordsDeleteMode = HealthRecordsDeleteMode.All(), result: (AsyncResult<Unit, SMError>) -> Unit)
}
