/*
 * Connects the SDK's live health-value API to a lower-level component, `healthCompLiveValues`,
 * converting requests, metrics and results between the two model layers. `getLiveValue` hands the
 * component a subscription and keeps nothing. `startObservingLiveValue` records each successful
 * observation under a fresh SDK `UUID` that points to the component's own id, so it can be stopped
 * later. That happens one at a time, or all at once when the service stops or this object is
 * disposed. Two observables mirror the component's per-device supported-metric maps, narrowed to
 * `serviceImpl.devicesToUse`.
 */
package com.galvemex.mobilesdk.services.health.internal

import android.os.Handler
import com.galvemex.health.common.Result as CompResult
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.model.DeviceInfo as CompDeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthValue as CompHealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.utils.observable.ObserverToken
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthLiveValuesMetric
import com.galvemex.mobilesdk.services.health.HealthLiveValuesProvider
import com.galvemex.mobilesdk.services.health.HealthValue
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.Date
import java.util.UUID

/**
 * The handler, logger, service state and device list all come from `serviceImpl`, so this provider
 * has no lifecycle of its own apart from `dispose()`.
 */
internal class HealthLiveValuesProviderImpl(
    private val serviceImpl: HealthServiceImpl,
    private val healthCompLiveValues: HealthCompLiveValues,
) : HealthLiveValuesProvider {

    private val handler: Handler = serviceImpl.handler
    private val logger: Logger = serviceImpl.logger

    /**
     * Maps the id returned to the caller onto `LiveValueMetaData` holding the component's id
     * (`compUuid`) and the metric. An entry is added only after the component accepted the
     * observation; `stopObservingLiveValue` and `stopAllLiveValues` remove entries.
     */
    private val liveValuesData = mutableMapOf<UUID, LiveValueMetaData>()

    /**
     * Assigned in `init` and released first in `dispose()`, so a later service state change cannot
     * trigger `stopAllLiveValues` again.
     */
    private val healthServiceStateObserverToken: com.galvemex.mobilesdk.common.ObserverToken

    /**
     * Nullable so `dispose()` can release the registration and clear it; the safe call there makes
     * a second `dispose()` skip `unregister`.
     */
    private var devicesSupportedMetricsObserverToken: ObserverToken? = null
    private var devicesSupportedMetricsInLatestVersionObserverToken: ObserverToken? = null

    /**
     * Both observables start as empty maps and take values only from the component registrations
     * made in `init`.
     */
    override val devicesSupportedMetrics =
        Observable(mapOf<PairedDevice, Set<HealthLiveValuesMetric>>(), handler, logger)
    override val devicesSupportedMetricsInLatestVersion =
        Observable(mapOf<PairedDevice, Set<HealthLiveValuesMetric>>(), handler, logger)

    /**
     * The property initializers above run before this block, so both observables already exist if
     * a registration callback calls `setValue` straight away.
     */
    init {
        registerDevicesSupportedMetricsObserver()
        registerDevicesSupportedMetricsInLatestVersionObserver()

        healthServiceStateObserverToken = serviceImpl.serviceState.register({
            when (it) {
                // Only stopping states act here; returning to RUNNING does not restart
                // observations that were stopped.
                ServiceState.STOPPING, ServiceState.STOPPED -> stopAllLiveValues()
                else -> {
                    // no action needed
                }
            }
        })
    }

    /**
     * Asks the component for values once through a subscription. No id is stored, so
     * `stopAllLiveValues` never touches these requests.
     */
    override fun <T : HealthValue> getLiveValue(
        metric: HealthLiveValuesMetric,
        startDate: Date?,
        mode: HealthDataGroupingMode,
        event: (values: Map<DeviceInfo, AsyncResult<T, SMError>>) -> Unit
    ): Result<Unit, SMError> = handler.syncCond {
        // A disposed service throws, whereas a live but non-running service gets a Failure result
        // below.
        serviceImpl.throwIfDisposed("Exception while getLiveValue(), reason: service is disposed")

        if (serviceImpl.serviceState.value != ServiceState.RUNNING) {
            val message = "Failed to getLiveValue(), reason: service not running"
            logger.debug(TAG, message)
            return@syncCond Result.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(message)
                )
            )
        }

        // The `when` is exhaustive over the metric and picks the component value type that matches
        // it; the same mapping is repeated in `startObservingLiveValue`.
        val healthLiveValueSubscription: Subscription<*> = when (metric) {
            HealthLiveValuesMetric.STEP_COUNT -> getSubscriptionForGetLiveValue<StepCount, T>(event)
            HealthLiveValuesMetric.USAGE_TIME -> getSubscriptionForGetLiveValue<WearingTime, T>(event)
            HealthLiveValuesMetric.DISTANCE -> getSubscriptionForGetLiveValue<Distance, T>(event)
            HealthLiveValuesMetric.HEART_RATE -> getSubscriptionForGetLiveValue<HeartRate, T>(event)
            HealthLiveValuesMetric.ENERGY -> getSubscriptionForGetLiveValue<Energy, T>(event)
            HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME -> getSubscriptionForGetLiveValue<ActivityLevelTime, T>(
                event
            )

            HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS -> getSubscriptionForGetLiveValue<AmbientTimeStatistics, T>(
                event
            )

            HealthLiveValuesMetric.STREAMING_TIME -> getSubscriptionForGetLiveValue<StreamingTime, T>(
                event
            )
        }

        // Two component overloads exist; without a start date the component's own default range
        // applies.
        val error = if (startDate != null) {
            healthCompLiveValues.getLiveValue(
                startDate,
                mode.toHealthIsCombined(),
                metric.toCompMetric(),
                healthLiveValueSubscription
            )
        } else {
            healthCompLiveValues.getLiveValue(
                mode.toHealthIsCombined(),
                metric.toCompMetric(),
                healthLiveValueSubscription
            )
        }

        // The component reports problems as a nullable error, so null means success.
        error?.let {
            Result.Failure(error.toSMError())
        } ?: Result.Success(Unit)
    }

    /**
     * Starts a continuous observation and returns an id that identifies it in every
     * `LiveValueEvent` and in `stopObservingLiveValue`.
     */
    override fun <T : HealthValue> startObservingLiveValue(
        metric: HealthLiveValuesMetric,
        startDate: Date?,
        readIntervals: Int,
        mode: HealthDataGroupingMode,
        event: (LiveValueEvent<T>) -> Unit,
    ): Result<UUID, SMError> = handler.syncCond {
        serviceImpl.throwIfDisposed("Exception while startObservingLiveValue(), reason: service is disposed")

        if (serviceImpl.serviceState.value != ServiceState.RUNNING) {
            val message = "Failed to start observing live value, reason: service not running"
            logger.debug(TAG, message)
            return@syncCond Result.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(message)
                )
            )
        }

        // Generated before the subscription is built because each event the subscription emits
        // carries this id.
        val uuid = UUID.randomUUID()

        // The interval is widened to Double for `setFrequency`; for example 5 becomes 5.0.
        val liveDataRequestBuilder =
            HealthLiveDataRequest.Builder(metric.toCompMetric())
                .setIsCombined(mode.toHealthIsCombined())
                .setFrequency(readIntervals.toDouble())
        // The from-date is set only when given; otherwise the builder keeps its default.
        startDate?.let {
            liveDataRequestBuilder.setFrom(it)
        }

        val healthLiveValueSubscription: Subscription<*> = when (metric) {
            HealthLiveValuesMetric.STEP_COUNT ->
                getSubscriptionForStartObserving<StepCount, T>(event, uuid)

            HealthLiveValuesMetric.USAGE_TIME ->
                getSubscriptionForStartObserving<WearingTime, T>(event, uuid)

            HealthLiveValuesMetric.DISTANCE ->
                getSubscriptionForStartObserving<Distance, T>(event, uuid)

            HealthLiveValuesMetric.HEART_RATE ->
                getSubscriptionForStartObserving<HeartRate, T>(event, uuid)

            HealthLiveValuesMetric.ENERGY ->
                getSubscriptionForStartObserving<Energy, T>(event, uuid)

            HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME ->
                getSubscriptionForStartObserving<ActivityLevelTime, T>(event, uuid)

            HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS ->
                getSubscriptionForStartObserving<AmbientTimeStatistics, T>(event, uuid)

            HealthLiveValuesMetric.STREAMING_TIME ->
                getSubscriptionForStartObserving<StreamingTime, T>(event, uuid)
        }

        // `toSdkResult { it }` passes the component's success value through unchanged; that value
        // becomes `compUuid`.
        val result = healthCompLiveValues.startLiveValueObserving(
            liveDataRequestBuilder.build(),
            healthLiveValueSubscription
        ).toSdkResult { it }

        when (result) {
            is Result.Success -> {
                // On failure nothing is recorded, so no id exists that the caller could later
                // stop.
                liveValuesData[uuid] = LiveValueMetaData(result.result, metric)
                Result.Success(uuid)
            }

            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /**
     * The component stop must run before `remove`, because it looks the entry up in
     * `liveValuesData` to find `compUuid`. An unknown id makes both steps do nothing.
     */
    override fun stopObservingLiveValue(id: UUID) {
        stopObservingCompLiveValue(id)
        liveValuesData.remove(id)
    }

    /**
     * Only signals the component and leaves `liveValuesData` unchanged, which lets
     * `stopAllLiveValues` iterate the keys without modifying them.
     */
    private fun stopObservingCompLiveValue(id: UUID) {
        handler.syncCond {
            serviceImpl.throwIfDisposed("Exception while stopObservingLiveValue(), reason: service is disposed")

            this.liveValuesData[id]?.let {
                healthCompLiveValues.stopLiveValueObserving(it.compUuid)
            }
        }
    }

    /**
     * `T` is reified so the returned object can implement `Subscription<T>` for the chosen
     * component type. The subscription converts each device key and its per-device result into SDK
     * types before calling `event`.
     */
    private inline fun <reified T : CompHealthValue<T>, E : com.galvemex.mobilesdk.services.health.HealthValue> getSubscriptionForGetLiveValue(
        noinline event: (values: Map<DeviceInfo, AsyncResult<E, SMError>>) -> Unit
    ) = object : Subscription<T> {
        override fun onNext(result: Map<CompDeviceInfo, CompResult<LiveValue<T>>>) {
            // `mapKeys` keeps the last entry if two component devices convert to the same SDK
            // `DeviceInfo`.
            event(
                result.mapKeys { it.key.toSdkDeviceInfo() }
                    .mapValues {
                        it.value.toAsyncResult { compHealthValue ->
                            compHealthValue.value.toSdkHealthValue()
                        }
                    }
            )
        }
    }

    /**
     * Unlike the one-shot version, this passes the whole converted map inside a single
     * `LiveValueEvent` tagged with the observation id.
     */
    private inline fun <reified T : CompHealthValue<T>, E : com.galvemex.mobilesdk.services.health.HealthValue> getSubscriptionForStartObserving(
        noinline event: (value: LiveValueEvent<E>) -> Unit,
        uuid: UUID,
    ) = object : Subscription<T> {
        override fun onNext(result: Map<CompDeviceInfo, CompResult<LiveValue<T>>>) {
            event(LiveValueEvent(uuid, result.toSdkLiveValues()))
        }
    }

    /**
     * Stops every component observation first and clears the map afterwards, because the per-id
     * stop needs the entries to find `compUuid`.
     */
    private fun stopAllLiveValues() {
        this.liveValuesData.keys.forEach { this.stopObservingCompLiveValue(it) }
        this.liveValuesData.clear()
    }

    /**
     * Each time the component's map changes, the converted map replaces the SDK observable's
     * value.
     */
    private fun registerDevicesSupportedMetricsObserver() {
        devicesSupportedMetricsObserverToken =
            healthCompLiveValues.devicesSupportedLiveMetrics.register({ compLiveMetrics ->
                devicesSupportedMetrics.setValue(
                    compLiveMetrics.toSdkDeviceSupportedMetrics()
                )
            })
    }

    /**
     * Same forwarding as above, for the latest-version map.
     */
    private fun registerDevicesSupportedMetricsInLatestVersionObserver() {
        devicesSupportedMetricsInLatestVersionObserverToken =
            healthCompLiveValues.devicesSupportedLiveMetricsInLatestVersion
                .register({ compLiveMetrics ->
                    devicesSupportedMetricsInLatestVersion.setValue(
                        compLiveMetrics.toSdkDeviceSupportedMetrics()
                    )
                })
    }

    /**
     * Keeps only devices whose serial number appears in `serviceImpl.devicesToUse`, then replaces
     * each key with the first `PairedDevice` that has that serial number. For example, if the
     * component reports serials A and B and only A is in use, the result has one entry keyed by
     * A's `PairedDevice`. `toSet` merges features that convert to the same metric.
     */
    private fun Map<CompDeviceInfo, Set<HealthFeatureLive>>.toSdkDeviceSupportedMetrics(): Map<PairedDevice, Set<HealthLiveValuesMetric>> {
        return this
            .filterKeys {
                it.serialNumber in serviceImpl.devicesToUse.map { device -> device.serialNumber }
            }
            .mapKeys { compDevice ->
                serviceImpl.devicesToUse.first { device -> device.serialNumber == compDevice.key.serialNumber }
            }
            .mapValues {
                it.value.map { compFeature ->
                    compFeature.toSdkHealthLiveValuesMetric()
                }.toSet()
            }
    }

    /**
     * The service-state observer is released first, then active observations are stopped, and then
     * both metric registrations are released and cleared.
     */
    internal fun dispose() {
        healthServiceStateObserverToken.unregister()
        stopAllLiveValues()
        devicesSupportedMetricsObserverToken?.unregister()
        devicesSupportedMetricsObserverToken = null
        devicesSupportedMetricsInLatestVersionObserverToken?.unregister()
        devicesSupportedMetricsInLatestVersionObserverToken = null
    }

}
