/*
 * Connects the SDK's health record calls to the platform health log component and converts types
 * in both directions. Each public method runs its body through the service handler's asyncCond and
 * first throws if the service is disposed. It then converts the SDK metric, interval or delete
 * mode into platform types, calls HealthCompLogs, and maps the platform result or error back to
 * the caller's callback. The top-level extension functions at the end do these conversions.
 * deleteRecords also checks the service state before a delete that reboots devices.
 */
package com.galvemex.mobilesdk.services.health.internal

import android.os.Handler
import com.galvemex.health.common.Result
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.HealthRecords
import com.galvemex.mobilesdk.services.health.HealthRecordsAvailability
import com.galvemex.mobilesdk.services.health.HealthRecordsDeleteMode
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.mobilesdk.services.health.HealthRecordsProvider
import com.galvemex.mobilesdk.services.health.HealthValue
import java.util.Date
import com.galvemex.health.MetricType
import com.galvemex.health.log.DeleteHealthLogOptions
import com.galvemex.health.log.HealthLogMetadata

/**
 * Holds no request state of its own. Every call goes through the shared service handler and the
 * HealthCompLogs instance it was given.
 */
internal class HealthRecordsProviderImpl(
    private val serviceImpl: HealthServiceImpl,
    private val healthCompLogs: HealthCompLogs
): HealthRecordsProvider {

    /**
     * Taken from the service so that all work from this provider is sequenced on the service's
     * handler.
     */
    private val handler: Handler = serviceImpl.handler
    private val logger = serviceImpl.logger

    /**
     * Starts as an empty map, keyed by String, of metric sets, and is built with the service's
     * handler and logger.
     */
    override val devicesAvailableMetrics = Observable<Map<String, Set<HealthRecordsMetric>>>(mapOf(), handler, logger)

    override fun <T> readRecords(
        metric: HealthRecordsMetric,
        start: Date?,
        end: Date?,
        result: (AsyncResult<Map<DeviceInfo, HealthRecords<T>>, SMError>) -> Unit
    ) where T : HealthValue {
        // The disposed check runs inside the posted block, so it reflects the service state when
        // the work runs, not when readRecords was called.
        handler.asyncCond {
            serviceImpl.throwIfDisposed("Exception while readRecords(), reason: service is disposed")

            val metricComp = metric.toCompMetric()

            // Missing bounds widen the read: a null start becomes the epoch, and a null end
            // becomes the current time when the block runs. So readRecords(metric, null, null)
            // covers everything from 1970 until now.
            val start = start ?: Date(0L)
            val end = end ?: Date()

            val readRequest = HealthDataRequest.Builder(metricComp).setTimeRange(start, end).build()

            // Every metric takes the same path. Because this when is used as an expression, adding
            // a HealthRecordsMetric value fails to compile until a branch is chosen here.
            when (metric) {
                HealthRecordsMetric.ACTIVITY_LEVEL_TIME -> doReadLogs<T>(readRequest)
                HealthRecordsMetric.AMBIENT_TIME -> doReadLogs<T>(readRequest)
                HealthRecordsMetric.DISTANCE -> doReadLogs<T>(readRequest)
                HealthRecordsMetric.ENERGY -> doReadLogs<T>(readRequest)
                HealthRecordsMetric.HEART_RATE -> doReadLogs<T>(readRequest)
                HealthRecordsMetric.STEP_COUNT -> doReadLogs<T>(readRequest)
                HealthRecordsMetric.STREAMING_TIME -> doReadLogs<T>(readRequest)
                HealthRecordsMetric.USAGE_TIME -> doReadLogs<T>(readRequest)
            }.let { result(it) }
        }
    }

    /**
     * Reads with Nothing as the platform type argument. On success, each device key is converted
     * with toSdkDeviceInfo and each record set with toSdkHealthRecords to the caller's T.
     */
    private fun <T : HealthValue> doReadLogs(readRequest: HealthDataRequest): AsyncResult<Map<DeviceInfo, HealthRecords<T>>, SMError> {
        return healthCompLogs
            .readLogs<Nothing>(readRequest)
            .toAsyncResult { result ->
                result.mapKeys { it.key.toSdkDeviceInfo() }
                    .mapValues { it.value.toSdkHealthRecords<Nothing, T>() }
            }
    }

    override fun <T> writeRecords(
        metric: HealthRecordsMetric,
        records: HealthRecords<T>,
        interval: DateInterval,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) where T : HealthValue {
        handler.asyncCond {
            serviceImpl.throwIfDisposed("Exception while writeRecords(), reason: service is disposed")

            // Adapts the platform Result<Unit> into AsyncResult<Unit, SMError>. The empty lambda
            // means a successful write yields Unit to the caller.
            val r = { r: Result<Unit> -> result(r.toAsyncResult {}) }
            when (metric) {
                HealthRecordsMetric.ACTIVITY_LEVEL_TIME -> doWriteLogs(records, interval, metric, r)
                HealthRecordsMetric.AMBIENT_TIME -> doWriteLogs(records, interval, metric, r)
                HealthRecordsMetric.DISTANCE -> doWriteLogs(records, interval, metric, r)
                HealthRecordsMetric.ENERGY -> doWriteLogs(records, interval, metric, r)
                HealthRecordsMetric.HEART_RATE -> doWriteLogs(records, interval, metric, r)
                HealthRecordsMetric.STEP_COUNT -> doWriteLogs(records, interval, metric, r)
                HealthRecordsMetric.STREAMING_TIME -> doWriteLogs(records, interval, metric, r)
                HealthRecordsMetric.USAGE_TIME -> doWriteLogs(records, interval, metric, r)
            }
        }
    }

    /**
     * Converts the records, interval and metric to platform form and hands the callback straight
     * through. The platform call, not this method, completes it.
     */
    private fun <T : HealthValue> doWriteLogs(
        records: HealthRecords<T>,
        interval: DateInterval,
        metric: HealthRecordsMetric,
        r: (Result<Unit>) -> Unit
    ) {
        healthCompLogs
            .writeLogs(
                records.toCompHealthLog<T, Nothing>(),
                interval.toCompDateInterval(),
                metric.toCompMetric(),
                r
            )
    }

    override fun deleteRecords(mode: HealthRecordsDeleteMode, result: (AsyncResult<Unit, SMError>) -> Unit) {
        handler.asyncCond {
            serviceImpl.throwIfDisposed("Exception while deleteRecords(), reason: service is disposed")

            // Only UnknownStartDate never needs the service. All needs it only when rebootDevices
            // is true, so All(rebootDevices = false) proceeds in any state. A rejected request is
            // logged at debug and reported as InvalidRequest with InvalidState, and the return
            // skips the delete.
            if(mode.requiresServiceRunning() && (serviceImpl.serviceState.value != ServiceState.RUNNING)) {
                val reason = "Failed to deleteRecords(), reason: service not running"
                logger.debug(TAG, reason)
                val invalidRequest = SMError.InvalidRequest(InvalidRequestReason.InvalidState(reason))
                result(AsyncResult.Failure(invalidRequest))
                return@asyncCond
            }

            // The platform reports a nullable error. Null maps to Success(Unit); anything else is
            // converted with toSMError.
            healthCompLogs.deleteHealthLogs(mode.toCompDeleteLogsOption()) {
                result(
                    if(it != null) AsyncResult.Failure(it.toSMError())
                    else AsyncResult.Success(Unit)
                )
            }
        }
    }

    override fun getRecordsAvailability(
        metric: HealthRecordsMetric,
        interval: DateInterval,
        result: (HealthRecordsAvailability) -> Unit
    ) {
        handler.asyncCond {
            serviceImpl.throwIfDisposed("Exception while getRecordsAvailability(), reason: service is disposed")

            val metricComp = metric.toCompMetric()
            val intervalComp = interval.toCompDateInterval()
            // This callback has no failure branch. Whatever metadata the platform returns is
            // converted and delivered.
            healthCompLogs.getHealthLogMetadata(metricComp, intervalComp) {
                result(it.toSdkHealthRecordsAvailability())
            }
        }
    }

    /**
     * Translates the Platform HealthLogMetadata to the SDK HealthRecordsAvailability
     * @return Mapped HealthRecordsAvailability object
     */
    private fun com.galvemex.health.log.HealthLogMetadata.toSdkHealthRecordsAvailability(): HealthRecordsAvailability {
        // Converting the metric throws IllegalArgumentException if the platform reports a metric
        // the SDK does not define. That throw happens inside the platform callback.
        val metric = metric.toSdkHealthRecordsMetric()
        val interval = interval.toSdkDateInterval()
        val syncStatus = syncStatus.toSdkSyncStatus()
        val syncedDateIntervals = syncedDateIntervals.map { it.toSdkDateInterval() }

        return HealthRecordsAvailability(metric, interval, syncStatus, syncedDateIntervals)
    }

}

/**
 * One-to-one mapping. Every SDK metric has a platform counterpart, so this never throws.
 */
public fun HealthRecordsMetric.toCompMetric(): MetricType = when (this) {
  HealthRecordsMetric.ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
  HealthRecordsMetric.AMBIENT_TIME -> MetricType.AMBIENT_TIME
  HealthRecordsMetric.DISTANCE -> MetricType.DISTANCE
  HealthRecordsMetric.ENERGY -> MetricType.ENERGY
  HealthRecordsMetric.HEART_RATE -> MetricType.HEART_RATE
  HealthRecordsMetric.STEP_COUNT -> MetricType.STEP_COUNT
  HealthRecordsMetric.STREAMING_TIME -> MetricType.STREAMING_TIME
  HealthRecordsMetric.USAGE_TIME -> MetricType.USAGE_TIME
}

/**
 * Inverse of toCompMetric. Any other platform metric falls to the else branch and throws, which is
 * why the reverse direction is partial.
 */
public fun MetricType.toSdkHealthRecordsMetric(): HealthRecordsMetric = when (this) {
  MetricType.ACTIVITY_LEVEL_TIME -> HealthRecordsMetric.ACTIVITY_LEVEL_TIME
  MetricType.AMBIENT_TIME -> HealthRecordsMetric.AMBIENT_TIME
  MetricType.DISTANCE -> HealthRecordsMetric.DISTANCE
  MetricType.ENERGY -> HealthRecordsMetric.ENERGY
  MetricType.HEART_RATE -> HealthRecordsMetric.HEART_RATE
  MetricType.STEP_COUNT -> HealthRecordsMetric.STEP_COUNT
  MetricType.STREAMING_TIME -> HealthRecordsMetric.STREAMING_TIME
  MetricType.USAGE_TIME -> HealthRecordsMetric.USAGE_TIME
  else -> throw IllegalArgumentException("Metric $this is not supported from the SDK")
}

/**
 * Maps each of the three sync states directly to its SDK counterpart.
 */
public fun HealthLogMetadata.SyncStatus.toSdkSyncStatus(): HealthRecordsAvailability.SyncStatus = when (this) {
  HealthLogMetadata.SyncStatus.COMPLETE -> HealthRecordsAvailability.SyncStatus.COMPLETE
  HealthLogMetadata.SyncStatus.PARTIAL -> HealthRecordsAvailability.SyncStatus.PARTIAL
  HealthLogMetadata.SyncStatus.NONE -> HealthRecordsAvailability.SyncStatus.NONE
}

/**
 * All carries its rebootDevices flag into the platform option. UnknownStartDate has no parameters.
 */
public fun HealthRecordsDeleteMode.toCompDeleteLogsOption(): DeleteHealthLogOptions = when (this) {
  is HealthRecordsDeleteMode.UnknownStartDate -> DeleteHealthLogOptions.UnknownStartDate
  is HealthRecordsDeleteMode.All -> DeleteHealthLogOptions.All(rebootDevices)
}

/**
 * The answer follows the delete mode: true only for All with rebootDevices set, which
 * deleteRecords uses to require a RUNNING service.
 */
public fun HealthRecordsDeleteMode.requiresServiceRunning(): Boolean = when (this) {
  is HealthRecordsDeleteMode.UnknownStartDate -> false
  is HealthRecordsDeleteMode.All -> rebootDevices
}
