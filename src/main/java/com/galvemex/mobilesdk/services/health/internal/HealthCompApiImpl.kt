/*
 * Adapts a HealthComponent to the HealthCompApi interface. The constructor builds the component
 * once, takes its DataSyncService and HealthService, and copies their observables into properties.
 * After that, each method forwards its arguments to one of these two services. Sync switching,
 * syncing and analytics logging go to the sync service; profiles, statistics, live values, logs
 * and deleting data go to the health service. Callbacks and Result values come back as the
 * services give them, except for the unchecked casts in total and average. All calls share the one
 * component built at construction.
 */
package com.galvemex.mobilesdk.services.health.internal

import android.content.Context
import android.os.Handler
import com.galvemex.health.MetricType
import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.component.HealthComponent
import com.galvemex.health.component.HealthComponentConfiguration
import com.galvemex.health.component.service.HealthService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.DataSyncService
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncProgressState
import com.galvemex.health.device.model.Device
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.log.AverageStatisticsTimeUnit
import com.galvemex.health.log.DeleteHealthLogOptions
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.observable.Observable
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import java.util.Date
import java.util.UUID

/**
 * The Throws annotation declares InterruptedException on the constructor for Java callers, since
 * Kotlin has no checked exceptions and would not otherwise show it.
 */
@Suppress("MagicNumber")
internal class HealthCompApiImpl @Throws(InterruptedException::class) constructor(
    context: Context,
    handler: Handler,
    infoRepository: InfoRepositoryForwardCompatibilityDecorator,
    analyticsLogger: HealthAnalyticsLogger,
    analyticsConsentProvider: AnalyticsConsentProvider,
    healthDevices: Set<Device>,
    healthComponentConfiguration: HealthComponentConfiguration
) : HealthCompApi {

    /**
     * Bounds for weight in kilograms and height in centimetres, each running from 1.0 to 1000.0.
     */
    companion object {
        const val MIN_WEIGHT_KG = 1.0
        const val MAX_WEIGHT_KG = 1_000.0
        const val MIN_HEIGHT_CM = 1.0
        const val MAX_HEIGHT_CM = 1_000.0
        /**
         * 86,400,000 milliseconds fits in an Int, and it is widened to Long when subtracted from a
         * Date's time.
         */
        private const val ONE_DAY_IN_MS = 24 * 60 * 60 * 1_000

        /**
         * Returns a new Date exactly 24 hours before HealthProfile.maxBirthDate(). If that date is
         * 12:00 on some day, the result is 12:00 on the previous day. This is plain millisecond
         * subtraction with no calendar or time-zone handling.
         */
        fun getYoungestDob(): Date {
            return Date(HealthProfile.maxBirthDate().time - ONE_DAY_IN_MS)
        }
    }

    /**
     * Wraps the info repository; it is handed to the component below as infoAccess.
     */
    private val infoDb = InfoDbGlueHealth(infoRepository)
    private val component: HealthComponent
    private val syncService: DataSyncService
    private val healthService: HealthService

    override val lastSyncDates: Observable<Map<DeviceInfo, Date>>
    override val syncState: Observable<SyncProgressState>
    override val syncEnabledState: Observable<SyncEnabledState>
    override val devicesSupportedLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>
    override val devicesSupportedLiveMetricsInLatestVersion: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>
    override val devicesSupportedSyncMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>
    override val devicesSupportedSyncMetricsInLatestVersion: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>

    /**
     * Order matters here: the component must exist before its services are fetched, and the
     * services before their observables are read. Each observable is captured once, so later reads
     * return that same object rather than asking the service again.
     */
    init {
        component = HealthComponent(
            context = context,
            handler = handler,
            devices = healthDevices,
            infoAccess = infoDb,
            logService = null,
            healthAnalyticsLogger = analyticsLogger,
            analyticsConsentProvider = analyticsConsentProvider,
            componentConfiguration = healthComponentConfiguration
        )
        syncService = component.getDataSyncService()
        healthService = component.getHealthService()

        lastSyncDates = syncService.lastSyncDates
        syncState = syncService.syncProgressState
        syncEnabledState = syncService.syncEnabledState
        // Live-metric observables come from the health service, while the two sync-metric ones
        // below come from the sync service.
        devicesSupportedLiveMetrics = healthService.getDevicesSupportedLiveMetrics()
        devicesSupportedLiveMetricsInLatestVersion = healthService.getDevicesLatestAvailableLiveMetrics()
        devicesSupportedSyncMetrics = syncService.devicesSupportedMetrics
        devicesSupportedSyncMetricsInLatestVersion = syncService.devicesLatestAvailableMetrics
    }

    override fun enableSync() {
        syncService.setSyncEnabledState(SyncEnabledState.ENABLED)
    }

    override fun disableSync() {
        syncService.setSyncEnabledState(SyncEnabledState.DISABLED)
    }

    /**
     * The record count and callback pass straight through. The callback gets a map with a separate
     * Result for each device.
     */
    override fun syncHealthData(
        numberOfRecordsPerRequest: Int,
        result: (Map<DeviceInfo, Result<HealthLogs>>) -> Unit
    ) {
        syncService.sync(numberOfRecordsPerRequest, result)
    }

    /**
     * The getter reads healthService.userProfile on every access, so a profile changed on the
     * service is seen here. The setter writes the service first and then the backing field.
     */
    override var profile: HealthProfile? = null
        get() = healthService.userProfile
        set(value) {
            healthService.userProfile = value
            field = value
        }

    override fun getHealthProfile(date: Date): HealthProfile? {
        return healthService.getHealthProfile(date)
    }

    /**
     * The callback is wrapped in a lambda that forwards the error, or null, unchanged.
     */
    override fun deleteHealthProfileHistory(preserveCurrentProfile: Boolean, result: (HealthError?) -> Unit) {
        healthService.deleteHealthProfileHistory(preserveCurrentProfile) { result(it) }
    }

    override fun writeHealthProfileHistory(history: Map<Date, HealthProfile>, result: (HealthError?) -> Unit) {
        healthService.writeHealthProfileHistory(history) { result(it) }
    }

    /**
     * Generics are erased, so this cast to Result<Map<DeviceInfo, T>> is not checked at runtime.
     * If the caller picks a T that does not match the values, the failure appears only when a
     * value is used as T.
     */
    override fun <T : HealthValue<T>> total(
        type: MetricType,
        interval: DateInterval,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T>> {
        @Suppress("UNCHECKED_CAST")
        return healthService.total<T>(type, interval, isCombined) as Result<Map<DeviceInfo, T>>
    }

    /**
     * The same unchecked cast as in total applies here.
     */
    override fun <T : HealthValue<T>> average(
        type: MetricType,
        interval: DateInterval,
        timeUnit: AverageStatisticsTimeUnit,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T>> {
        @Suppress("UNCHECKED_CAST")
        return healthService.average<T>(type, interval, timeUnit, isCombined) as Result<Map<DeviceInfo, T>>
    }

    /**
     * No cast is needed here, because the service's return type already matches the interface.
     */
    override fun <T : HealthValue<T>> breakdown(
        type: MetricType,
        timeUnit: TimeUnit,
        interval: DateInterval,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, HealthValueBreakdown<T>>> {
        return healthService.breakdown(type, timeUnit, interval, isCombined = isCombined)
    }

    /**
     * This overload passes no start date, while the next one also passes from. Both return the
     * service's HealthError, or null when it gives none.
     */
    override fun <T : HealthValue<T>> getLiveValue(
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError? {
        return healthService.getLiveValue(isCombined = isCombined, type = type, subscription = subscription)
    }

    override fun <T : HealthValue<T>> getLiveValue(
        from: Date,
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError? {
        return healthService.getLiveValue(from, isCombined, type, subscription)
    }

    /**
     * The UUID in a successful Result is the handle to pass to stopLiveValueObserving later.
     */
    override fun <T : HealthValue<T>> startLiveValueObserving(
        request: HealthLiveDataRequest,
        subscription: Subscription<T>
    ): Result<UUID> {
        return healthService.startLiveValueObserving(request, subscription)
    }

    override fun stopLiveValueObserving(id: UUID) {
        return healthService.stopLiveValueObserving(id)
    }

    /**
     * T is chosen by the caller and inferred for getHealthLog; nothing here checks it against the
     * request.
     */
    override fun <T : HealthValue<T>> readLogs(
        request: HealthDataRequest
    ): Result<Map<DeviceInfo, HealthLog<T>>> {
        return healthService.getHealthLog(request)
    }

    override fun <T : HealthValue<T>> writeLogs(
        log: HealthLog<T>,
        interval: DateInterval,
        metricType: MetricType,
        result: (Result<Unit>) -> Unit
    ) {
        healthService.writeHealthLog(log, interval, metricType, result)
    }

    override fun getHealthLogMetadata(
        metricType: MetricType,
        interval: DateInterval,
        result: (HealthLogMetadata) -> Unit
    ) {
        healthService.getHealthLogMetadata(metricType, interval, result)
    }

    override fun deleteHealthLogs(
        mode: DeleteHealthLogOptions,
        result: (HealthError?) -> Unit
    ) {
        healthService.deleteHealthLog(mode, result)
    }

    /**
     * Deleting all data goes through the health service, not the sync service.
     */
    override fun deleteAllData(result: (HealthError?) -> Unit) {
        healthService.deleteAllData(result)
    }

    /**
     * Apart from the sync calls, this is the only method routed to the sync service.
     */
    override fun logDataToAnalyticsLogger(payloadSize: Int, requestSize: Int, error: (HealthError?) -> Unit) {
        syncService.logDataToAnalyticsLogger(payloadSize, requestSize, error)
    }
}
