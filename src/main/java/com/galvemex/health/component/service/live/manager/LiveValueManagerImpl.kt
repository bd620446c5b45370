/*
 * Validates live-data requests and passes them to a SubscriptionManager built in the constructor.
 * That manager shares the metric services, device manager, feature handler, data coordinator,
 * dispatcher and a storage manager that wraps the given DataStorage. Each subscribing path first
 * checks live-feature support for the metric type. It then requires a connected phone-ear device
 * when the request is combined, and a health profile when the type is ENERGY. Any failed check
 * throws before a subscription is made. Disposal cancels every current subscription with an
 * internal-failure error, and only then stops device observing.
 */
package com.galvemex.health.component.service.live.manager

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.exception.IllegalDeviceSetException
import com.galvemex.health.component.exception.NoHealthProfileException
import com.galvemex.health.component.exception.UnexpectedApiCallException
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.NoPhoneEarDeviceException
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.live.subscription.SubscriptionManager
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.checkLiveFeatureSupport
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.storage.reader.DataStorage
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher

internal class LiveValueManagerImpl(
    coroutineDispatcher: CoroutineDispatcher,
    metricServices: Map<MetricType, @JvmSuppressWildcards IMetricService<*>>,

    dataStorage: DataStorage,
    private val dataCoordinator: DataCoordinator,
    private val deviceManager: DeviceManager,
    private val featuresHandler: SupportedFeaturesHandler
) : LiveValueManager {

    /**
     * Created per instance from the passed DataStorage and handed only to the subscription manager
     * below.
     */
    private val liveDataStorageManager = LiveDataStorageManagerImpl(dataStorage)

    private val subscriptionManager: SubscriptionManager =
        SubscriptionManager(
            metricServices,
            deviceManager,
            featuresHandler,
            dataCoordinator,
            liveDataStorageManager,
            coroutineDispatcher
        )


    @Throws(
        IllegalDeviceSetException::class,
        UnexpectedApiCallException::class,
        NoHealthProfileException::class,
        NoPhoneEarDeviceException::class
    )
    override suspend fun <T : HealthValue<T>> getLiveValue(
        from: Date,
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError? {
        // Here the request is built with the frequency fixed at 0.0, whereas
        // startLiveValueObserving takes a request the caller has already built.
        val request = HealthLiveDataRequest.Builder(type)
            .setIsCombined(isCombined)
            .setFrequency(0.0)
            .setFrom(from)
            .build()

        // The checks run before subscribing, so an unsupported type, a missing phone-ear or a
        // missing profile throws an exception instead of producing a failed Result.
        featuresHandler.checkLiveFeatureSupport(request.type)
        if (isCombined) {
            checkPhoneEarAvailability()
        }

        if (type == MetricType.ENERGY) {
            checkHealthProfileAvailability()
        }

        // Only a failure's error is passed back. Whenever the Result is not a failure this returns
        // null, and the subscription id is not handed to the caller.
        val result = subscriptionManager.subscribe(subscription, request)
        return result.asFailure?.error
    }

    @Throws(
        IllegalDeviceSetException::class,
        UnexpectedApiCallException::class,
        NoHealthProfileException::class,
        NoPhoneEarDeviceException::class
    )
    override suspend fun <T : HealthValue<T>> startLiveValueObserving(
        request: HealthLiveDataRequest,
        subscription: Subscription<T>
    ): Result<UUID> {
        featuresHandler.checkLiveFeatureSupport(request.type)
        if (request.isCombined) {
            checkPhoneEarAvailability()
        }
        if (request.type == MetricType.ENERGY) {
            checkHealthProfileAvailability()
        }

        // Unlike getLiveValue, this returns the whole Result, so on success the caller receives
        // the UUID that stopLiveValueObserving expects.
        return subscriptionManager.subscribe(subscription, request)
    }

    override suspend fun stopLiveValueObserving(subscriber: UUID) {
        subscriptionManager.cancel(subscriber)
    }

    override suspend fun cancelAllCurrentSubscriptions(error: HealthError) {
        subscriptionManager.cancelAllCurrentSubscriptions(error)
    }

    override suspend fun dispose() {
        // The same error object is given to every cancelled subscription before device observing
        // is stopped.
        val error: HealthError = HealthError.InternalFailure("Service is Disposed")
        cancelAllCurrentSubscriptions(error)
        subscriptionManager.stopDevicesObserving()
    }

    /**
     * Runs only the feature-support check for the request's type, without the phone-ear or
     * health-profile checks.
     */
    @Throws(IllegalDeviceSetException::class, UnexpectedApiCallException::class)

    fun checkLiveFeatureSupport(request: HealthLiveDataRequest) {

        featuresHandler.checkLiveFeatureSupport(request.type)
    }

    @Throws(NoPhoneEarDeviceException::class)

    private fun checkPhoneEarAvailability(): DeviceInfo {
        // Throws when DeviceManager reports no connected phone-ear. Both callers here ignore the
        // returned device.
        return deviceManager.connectedPhoneEar ?: throw NoPhoneEarDeviceException()
    }

    @Throws(NoHealthProfileException::class)

    private fun checkHealthProfileAvailability() {
        val healthProfile = dataCoordinator.getCurrentHealthProfile()
        // A null profile record and a record whose profile field is null both count as having no
        // health profile.
        if (healthProfile == null || healthProfile.profile == null) {
            throw NoHealthProfileException()
        }
    }
}
