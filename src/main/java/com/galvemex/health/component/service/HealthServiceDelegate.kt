/*
 * Routes health-data requests for logs, totals, averages and breakdowns to the service that
 * handles the requested metric type, and runs each call inside runBlocking so the calling thread
 * waits for the result. Every public operation runs the same steps in order: check that the metric
 * is accepted for that operation, reject it if configuration suppresses it, then dispatch.
 * Heart-rate and ambient-time cases go to dedicated services, and every other type goes to the
 * per-type map built by create. Weekly breakdown requests are widened before dispatch. Results are
 * cast without a check to the caller's type parameter.
 */
package com.galvemex.health.component.service

import com.galvemex.health.MetricType
import com.galvemex.health.component.exception.UnexpectedApiCallException
import com.galvemex.health.component.service.ambienttime.AmbientTimeStatisticsService
import com.galvemex.health.component.service.ambienttime.AmbientTimeStatisticsServiceImpl
import com.galvemex.health.component.service.energy.EnergyService
import com.galvemex.health.component.service.hr.HeartRateMetricService
import com.galvemex.health.component.service.hr.HeartRateMetricServiceImpl
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.FeatureSuppressedException
import com.galvemex.health.features.HealthComponentConfig
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.utils.DateTimeUtils
import com.galvemex.health.utils.getDate
import kotlinx.coroutines.runBlocking
import java.time.ZoneId

/**
 * Any type present in services passes the support check for every operation. configs defaults to
 * the HealthComponentConfig object, so only callers that pass their own config change the
 * suppression rules.
 */
internal class HealthServiceDelegate(
    val services: Map<MetricType, IMetricService<*>>,
    private val heartRateService: HeartRateMetricService,
    private val ambientTimeStatisticsService: AmbientTimeStatisticsService,
    private val configs: HealthComponentConfig = HealthComponentConfig
) {

    internal companion object {
        /**
         * All nine services share the same device manager, data coordinator and features handler.
         * HEART_RATE, AMBIENT_TIME and HEART_RATE_STAT are not keys in the map, so they are
         * reachable only through the dedicated branches below.
         */
        @JvmStatic
        fun create(
            deviceManager: DeviceManager,
            dataCoordinator: DataCoordinator,
            featuresHandler: SupportedFeaturesHandler
        ) = HealthServiceDelegate(
            services = mapOf(
                MetricType.USAGE_TIME to UsageTimeService(deviceManager, dataCoordinator, featuresHandler),
                MetricType.STEP_COUNT to MetricService<StepCount>(deviceManager, dataCoordinator, featuresHandler),
                MetricType.DISTANCE to MetricService<Distance>(deviceManager, dataCoordinator, featuresHandler),
                MetricType.AMBIENT_TIME_STATISTICS to MetricService<AmbientTimeStatistics>(deviceManager, dataCoordinator, featuresHandler),
                MetricType.STREAMING_TIME to MetricService<StreamingTime>(deviceManager, dataCoordinator, featuresHandler),
                MetricType.ENERGY to EnergyService(deviceManager, dataCoordinator, featuresHandler),
                MetricType.ACTIVITY_LEVEL_TIME to MetricService<ActivityLevelTime>(deviceManager, dataCoordinator, featuresHandler)
            ),
            heartRateService = HeartRateMetricServiceImpl(deviceManager, dataCoordinator, featuresHandler),
            ambientTimeStatisticsService = AmbientTimeStatisticsServiceImpl(deviceManager, dataCoordinator, featuresHandler)
        )
    }

    /**
     * Used only to pick which metric types an operation handles outside the services map.
     */
    private enum class OperationType {
        HealthLog,
        Total,
        Average,
        Breakdown
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : HealthValue<T>> getHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> = runBlocking {
        // The support check comes before the suppression check, so an unsupported type throws
        // UnexpectedApiCallException even when it is also suppressed.
        checkIsMetricSupportedByApi(request.type, OperationType.HealthLog)
        checkIsMetricSuppressed(request.type)
        when (request.type) {
            MetricType.HEART_RATE -> {
                heartRateService.getHeartRateLog(request)
            }
            MetricType.AMBIENT_TIME -> {
                ambientTimeStatisticsService.getAmbientTimeLog(request)
            }
            else -> {
                // Once the support check has passed, any type other than the two above must have a
                // registered service, so this safe call finds one.
                services[request.type]?.getCroppedHealthLog(request)
            }
        } as Map<DeviceInfo, HealthLog<T>>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : HealthValue<T>> total(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, T> = runBlocking {
        checkIsMetricSupportedByApi(request.type, OperationType.Total)
        checkIsMetricSuppressed(request.type)
        when (request.type) {
            // AMBIENT_TIME_STATISTICS also has an entry in the map built by create, but this
            // branch is matched first, so that entry is never used for totals.
            MetricType.AMBIENT_TIME_STATISTICS -> {
                ambientTimeStatisticsService.total(request, isCombined)
            }
            else -> {
                services[request.type]?.total(request, isCombined)
            }
        } as Map<DeviceInfo, T>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : HealthValue<T>> average(request: HealthDataRequest, isCombined: Boolean, divider: Double): Map<DeviceInfo, T> = runBlocking {
        checkIsMetricSupportedByApi(request.type, OperationType.Average)
        checkIsMetricSuppressed(request.type)
        when (request.type) {
            MetricType.AMBIENT_TIME_STATISTICS -> {
                // The dedicated service and the generic service both take divider before
                // isCombined, which is the reverse of this method's parameter order.
                ambientTimeStatisticsService.average(request, divider, isCombined)
            }
            else -> {
                services[request.type]?.average(request, divider, isCombined)
            }
        } as Map<DeviceInfo, T>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : HealthValue<T>> breakdown(request: HealthDataRequest, timeUnit: TimeUnit, timeZoneId: ZoneId, isCombined: Boolean): Map<DeviceInfo, HealthValueBreakdown<T>> = runBlocking {
        checkIsMetricSupportedByApi(request.type, OperationType.Breakdown)
        checkIsMetricSuppressed(request.type)
        // Shadows the parameter, so every branch below receives the widened range; the metric type
        // is carried over unchanged by the builder.
        val request = normalizeBreakdownRequest(request, timeUnit, timeZoneId)
        when (request.type) {
            // HEART_RATE_STAT is a breakdown-only route; its log counterpart is HEART_RATE.
            MetricType.HEART_RATE_STAT -> {
                heartRateService.breakdown(request, timeUnit, timeZoneId, isCombined)
            }
            MetricType.AMBIENT_TIME_STATISTICS -> {
                ambientTimeStatisticsService.breakdown(request, timeUnit, timeZoneId, isCombined)
            }
            else -> {
                services[request.type]?.breakdown(request, timeUnit, timeZoneId, isCombined)
            }
        } as Map<DeviceInfo, HealthValueBreakdown<T>>
    }

    // For weekly breakdowns the requested range is widened to whole weeks.
    private fun normalizeBreakdownRequest(request: HealthDataRequest, timeUnit: TimeUnit, zoneId: ZoneId): HealthDataRequest {
        var request = request
        // Only week units change the range; for any other unit the request is returned as given.
        if (timeUnit is TimeUnit.Week) {
            val normalizeInterval = DateTimeUtils.createWeekNormalizeInterval(
                request.interval.interval,
                timeUnit.firstDayOfWeek.toDayOfWeek(),
                zoneId
            )
            // The widened interval's endpoints are turned into dates and written back through a
            // builder copy, so every other field of the request is kept.
            request = request.toBuilder()
                .setTimeRange(normalizeInterval.start.getDate(), normalizeInterval.end.getDate())
                .build()
        }
        return request
    }


    private fun checkIsMetricSuppressed(type: MetricType) {
        // Runs on every call and throws before any service is touched.
        if (configs.isMetricSuppressed(type)) {
            throw FeatureSuppressedException()
        }
    }

    // A metric is accepted if the operation handles it directly or a generic service is registered for it.
    private fun checkIsMetricSupportedByApi(metricType: MetricType, operationType: OperationType) {
        // Example: Total with STEP_COUNT is false here, but the map has a service for it, so it
        // passes; Total with HEART_RATE is false here and has no map entry, so it throws.
        val supportedByOperation = when (operationType) {
            OperationType.HealthLog -> metricType == MetricType.HEART_RATE
                || metricType == MetricType.AMBIENT_TIME

            OperationType.Total,
            OperationType.Average,
            -> metricType == MetricType.AMBIENT_TIME_STATISTICS

            OperationType.Breakdown -> metricType == MetricType.HEART_RATE_STAT
                || metricType == MetricType.AMBIENT_TIME_STATISTICS
        }
        val hasService = services[metricType] != null
        // The two conditions are combined with OR, so a type that is either handled directly or
        // present in the map is accepted.
        if (!supportedByOperation && !hasService) {
            throw UnexpectedApiCallException()
        }
    }
}
