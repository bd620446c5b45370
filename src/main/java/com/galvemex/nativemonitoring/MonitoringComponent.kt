package com.galvemex.nativemonitoring

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.AnalyticsConsentProvider
import com.galvemex.nativemonitoring.requiredinterface.AnalyticsLogger
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.requiredinterface.MonitoringKeyValueStorage
import com.galvemex.nativemonitoring.services.analytics.AnalyticsService
import com.galvemex.nativemonitoring.services.analytics.internal.AnalyticsDeviceLogReadoutStateStorage
import com.galvemex.nativemonitoring.services.analytics.internal.AnalyticsDeviceLogReadoutStateStorageImpl
import com.galvemex.nativemonitoring.services.analytics.internal.AnalyticsServiceHelper
import com.galvemex.nativemonitoring.services.analytics.internal.AnalyticsServiceImpl
import com.galvemex.nativemonitoring.services.analytics.internal.ConsentedDeviceObjectIdProvider
import com.galvemex.nativemonitoring.services.analytics.internal.DeviceBufferResetHelper
import com.galvemex.nativemonitoring.services.analytics.internal.workaround.ElementSelectorWorkaroundDeviceWrapper
import com.galvemex.nativemonitoring.services.configuration.ConfigurationService
import com.galvemex.nativemonitoring.services.configuration.internal.ConfigurationServiceImpl
import com.galvemex.nativemonitoring.services.monitoring.MonitoringService
import com.galvemex.nativemonitoring.services.monitoring.internal.MonitoringServiceImpl

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Entry point of the monitoring library.
 *
 * Use this class to obtain reference to [AnalyticsService], [ConfigurationService] and [MonitoringService].
 *
 * @param devices Set of available [MonitoringDevice] to be used by the monitoring library.
 * @param logger Logger implementation used by the monitoring library.
 * @param analyticsLogger Analytics logger implementation used by the monitoring library.
 * @param analyticsConsentProvider Analytics consent provider implementation used by the monitoring library.
 * @param keyValueStorage Persistent key value storage implementation used by the monitoring library.
 * @param dispatcher Coroutine dispatcher used by the monitoring library for its internal coroutines.
 */
class MonitoringComponent(
    private val devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val analyticsLogger: AnalyticsLogger,
    private val analyticsConsentProvider: AnalyticsConsentProvider,
    private val keyValueStorage: MonitoringKeyValueStorage,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Provides access to the Configuration Service.
     */
    val configurationService: ConfigurationService by lazy {
        // Built on first access; it gets the unwrapped devices and shares the dispatcher with the
        // monitoring service.
        ConfigurationServiceImpl(devices, logger, dispatcher)
    }

    /**
     * Provides access to the Analytics Service
     */
    val analyticsService: AnalyticsService by lazy {
        // One storage instance is shared by both helpers
        val storage: AnalyticsDeviceLogReadoutStateStorage = AnalyticsDeviceLogReadoutStateStorageImpl(keyValueStorage)
        // Only the analytics service sees devices through ElementSelectorWorkaroundDeviceWrapper;
        // the configuration and monitoring services use the unwrapped set. The wrapped devices go
        // into a new HashSet, so later changes to the set passed in do not reach this service.
        // Sharing one storage keeps the readout state seen by AnalyticsServiceHelper and
        // DeviceBufferResetHelper the same; separate instances could drift apart. This service
        // takes no dispatcher, and consent is applied through ConsentedDeviceObjectIdProvider, so
        // the object ids used can depend on what analyticsConsentProvider reports.
        AnalyticsServiceImpl(
            devices.mapTo(HashSet()) { ElementSelectorWorkaroundDeviceWrapper(it) },
            logger,
            AnalyticsServiceHelper(
                analyticsLogger,
                storage
            ),
            DeviceBufferResetHelper(
                logger,
                storage
            ),
            ConsentedDeviceObjectIdProvider(analyticsConsentProvider)
        )
    }

    /**
     * Provides access to the Monitoring Service
     */
    val monitoringService: MonitoringService by lazy {
        // Lazy like the other services, so nothing is created until first use. It gets the same
        // devices, logger and dispatcher as the configuration service.
        MonitoringServiceImpl(devices, logger, dispatcher)
    }
}
