/*
 * Holds one process-wide SDK instance that callers create with configure, reach through shared and
 * tear down with dispose, and hands out services built by factories for the chosen mobile core
 * variant. Every public getter runs inside handler.syncCond, first checks that an instance is
 * still registered, then validates the request and either reuses a live cached service or creates
 * and caches a new one. Per-device services are cached in maps keyed by the requested set of
 * paired devices, mostly behind weak references, and share the info repository decorator, the
 * connection manager, the preferences file and this object's coroutine scope. The pairing service
 * gets callbacks into this class so it can ask whether devices are in use and prune services whose
 * devices are no longer paired. dispose cancels the scope, disposes and forgets every cached
 * service, and clears the singleton so configure can run again.
 */
package com.galvemex.mobilesdk

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.mobilecore.AnalyticsLoggerService
import com.galvemex.mobilecore.LogService
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.MobileCoreLib
import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Version
import com.galvemex.mobilesdk.common.internal.DeviceCombinationValidator
import com.galvemex.mobilesdk.common.internal.DeviceCombinationValidatorImpl
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.isUsingAnyOfDevices
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.common.internal.toBimodalDeviceBlocking
import com.galvemex.mobilesdk.common.internal.toMap
import com.galvemex.mobilesdk.common.internal.infodata.InfoDataProviderImpl
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.DeviceIdleStateValidator
import com.galvemex.mobilesdk.services.common.internal.DeviceIdleStateValidatorImpl
import com.galvemex.mobilesdk.services.common.internal.DeviceStorageWrapper
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper
import com.galvemex.mobilesdk.services.common.internal.MCPairedDeviceSerializer
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceContextIdLogger
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.NativeMonitoringComponent
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.configuration.ConfigurationService
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.factories.configuration.ConfigurationServiceFactory
import com.galvemex.mobilesdk.services.factories.discovery.DiscoveryServiceFactory
import com.galvemex.mobilesdk.services.factories.firmwareupdate.FirmwareUpdateServiceFactory
import com.galvemex.mobilesdk.services.factories.health.HealthServiceFactory
import com.galvemex.mobilesdk.services.factories.monitoring.MonitoringServiceFactory
import com.galvemex.mobilesdk.services.factories.monitoring.NativeMonitoringComponentFactory
import com.galvemex.mobilesdk.services.factories.pairing.PairingServiceFactory
import com.galvemex.mobilesdk.services.factories.remotecontrol.BasicRemoteControlServiceFactory
import com.galvemex.mobilesdk.services.factories.remotesupport.RemoteSupportServiceFactory
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateConfiguration
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateService
import com.galvemex.mobilesdk.services.firmwareupdate.internal.convertToSMError
import com.galvemex.mobilesdk.services.health.HealthService
import com.galvemex.mobilesdk.services.monitoring.MonitoringService
import com.galvemex.mobilesdk.services.monitoring.internal.InfoDbGlueMonitoring
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringServiceImpl
import com.galvemex.mobilesdk.services.nativemobilecore.InfoAccessPointImpl
import com.galvemex.mobilesdk.services.nativemobilecore.LogcatDebugLogger
import com.galvemex.mobilesdk.services.nativemobilecore.MaximumLogging
import com.galvemex.mobilesdk.services.pairing.PairingService
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.PredefinedCustomProgramLocalisation
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceBase
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory
import com.galvemex.mobilesdk.services.remotesupport.RemoteSupportConfiguration
import com.galvemex.mobilesdk.services.remotesupport.RemoteSupportService
import com.galvemex.mobilesdk.services.remotesupport.internal.RemoteSupportServiceImpl
import com.galvemex.nativemonitoring.MonitoringComponent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.ref.WeakReference

/**
 * Object being the core of the Galvemex Mobile SDK.
 */
class GalvemexMobile private constructor(
    private val requiredInterface: RequiredInterface,
    private val mobileCoreVariant: MobileCoreVariant = MobileCoreVariant.LEGACY,
) : Disposable, CoroutineScope {

    /**
     * Keeps the single registered instance: configure fills it, dispose clears it, and
     * throwIfNotInitialized checks it before any getter does work.
     */
    companion object {

        /**
         * Name given to the coroutine dispatcher built from the required interface's handler; that
         * dispatcher backs this scope and is also passed straight to several factories.
         */
        const val GALVEMEX_MOBILE_DISPATCHER_NAME = "Galvemex_mobile_dispatcher"
        /**
         * Name of the SharedPreferences file opened in private mode once per instance and shared
         * by paired device storage, the context id logger, the pairing service and native
         * monitoring components.
         */
        private const val rootPreferencesName = "com.galvemex.mobilesdk"

        /**
         * Null before configure and after dispose; the setter only stores the value.
         */
        private var sharedInstance: GalvemexMobile? = null
            set(value) {
                field = value
            }

        /**
         * Throws an InvalidState request error instead of returning null, so callers must call
         * configure first and again after every dispose.
         */
        val shared: GalvemexMobile
            get() {
                val instance = sharedInstance
                if (instance == null) {
                    throw SMException(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("The SDK must be initialized before its usage.")
                        )
                    )
                }

                return instance
            }

        /**
         * Configures the Galvemex Mobile SDK with the required interface.
         *
         * @param requiredInterface The require interface with data providers and configuration.
         */
        fun configure(
            requiredInterface: RequiredInterface,
            mobileCoreVariant: MobileCoreVariant = MobileCoreVariant.LEGACY,
        ) {

            // A second configure without a dispose in between is rejected: it logs at DEBUG and
            // throws InvalidState, and the already registered instance stays in place.
            if (sharedInstance != null) {
                val error =
                    "The SDK has to be disposed explicitly before it can be re-initialized again."
                requiredInterface.logger.logMessage(
                    MessageSeverity.DEBUG, TAG, error
                )
                throw SMException(
                    SMError.InvalidRequest(InvalidRequestReason.InvalidState(error))
                )
            }

            requiredInterface.logger.logMessage(
                MessageSeverity.DEBUG, TAG, "Use existing GalvemexMobile instance."
            )

            // Constructing the instance runs all eager property initializers below, including the
            // context id logger, which pulls in the paired device storage and the legacy core.
            sharedInstance = GalvemexMobile(requiredInterface, mobileCoreVariant)
        }
    }

    private val logger = requiredInterface.logger
    private val analyticsLogger = requiredInterface.analyticsLogger
    private val handler: Handler = requiredInterface.handler

    /**
     * Wraps the caller's info repository once; the same decorator feeds the info data provider,
     * both mobile cores, the monitoring glue, the remote control factory and several service
     * factories, so all of them see one repository view.
     */
    internal val infoRepositoryForwardCompatibilityDecorator =
        InfoRepositoryForwardCompatibilityDecorator(requiredInterface.logger, requiredInterface.infoRepository)

    /**
     * Used only to build a firmware compatibility validator each time a per-device service is
     * created.
     */
    private val infoDataProvider = InfoDataProviderImpl(
        logger,
        infoRepositoryForwardCompatibilityDecorator,
    )
    /**
     * Binds coroutines to the handler's thread; coroutineContext below adds a Job to it, while
     * factories that take dispatcher directly receive it without that Job.
     */
    private val dispatcher: HandlerDispatcher = handler.asCoroutineDispatcher(GALVEMEX_MOBILE_DISPATCHER_NAME)
    /**
     * The Job makes cancel() in dispose stop every coroutine launched directly in this
     * GalvemexMobile scope. All of them run on the handler's thread.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    /**
     * Built on first access: configures the process-wide MobileCoreController with the SDK
     * handler, a wrapped info repository, a log adapter and the caller's bimodal and development
     * settings, then yields the controller from MobileCoreController.sharedInstance.
     */
    internal val legacyMobileCore by lazy {
        logger.logMessage(MessageSeverity.INFO, TAG, "Initialize Legacy MobileCore.")
        MobileCoreController.configure(
            context = requiredInterface.context,
            handler = handler,
            infoAccessPoint = InfoRepositoryWrapper(infoRepositoryForwardCompatibilityDecorator),
            logService = MobileCoreLogService(requiredInterface.logger),
            configuration = MobileCoreController.MobileCoreConfiguration(
                developmentHdSupport = requiredInterface.developmentHdSupport,
                blockBimodalDevices = requiredInterface.blockBimodalDevices
            ),
        )

        val mobileCoreController = MobileCoreController.sharedInstance

        // Because this runs inside the lazy initializer, the analytics observer is registered once
        // per instance, on the first use of the legacy core.
        mobileCoreController.analyticsLoggerService.registerObserver(
            MobileCoreAnalyticsLogger(analyticsLogger)
        )

        mobileCoreController
    }

    /**
     * Persists paired devices in rootPreferences and serializes them with the legacy core's device
     * serializer, so creating this storage also initializes legacyMobileCore.
     */
    private val pairedDeviceStorage by lazy {
        PairedDeviceStorage(
            sharedPreferences = rootPreferences,
            deviceSerializer = MCPairedDeviceSerializer(
                mcDeviceSerializer = legacyMobileCore.deviceSerializer,
                logger = logger,
                handler = handler,
            ),
            logger = logger,
            handler = handler,
        )
    }

    /**
     * Gives validators and remote support one device list for either core variant; both backing
     * stores are handed over as lazy values, so the native core is not built until the wrapper
     * reads its repository.
     */
    private val deviceStorage by lazy {
        DeviceStorageWrapper(
            mobileCoreVariant = mobileCoreVariant,
            pairedDeviceStorage = lazy { pairedDeviceStorage },
            deviceRepository = lazy { nativeMobileCore.deviceRepository },
            requiredInterface = requiredInterface,
        )
    }

    private val deviceCombinationValidator: DeviceCombinationValidator by lazy {
        DeviceCombinationValidatorImpl(logger = logger)
    }

    /**
     * Used by every per-device getter except the firmware update one, to check the firmware update
     * service stored for the same set before handing out another service.
     */
    private val deviceIdleStateValidator: DeviceIdleStateValidator by lazy {
        DeviceIdleStateValidatorImpl(logger)
    }

    /**
     * MobileCoreLib.getInstance runs inside runBlocking, so the first access blocks whichever
     * thread touches this property until the native core is returned.
     */
    private val nativeMobileCore by lazy {
        logger.logMessage(MessageSeverity.INFO, TAG, "Initialize Native MobileCore.")
        runBlocking {
            MobileCoreLib.getInstance(
                context = requiredInterface.context,
                infoAccessPoint = InfoAccessPointImpl(infoRepositoryForwardCompatibilityDecorator),
                debugLogger = LogcatDebugLogger(MaximumLogging()),
                bimodalDeviceBlocking = requiredInterface.toBimodalDeviceBlocking()
            )
        }
    }

    /**
     * Shared by all per-device services; it gets its own CoroutineScope on the same dispatcher,
     * which creates a separate Job, so cancel() in dispose does not cancel coroutines launched in
     * that scope.
     */
    private val nativeConnectionManager: NativeConnectionManager by lazy {
        NativeConnectionManager(
            logger = requiredInterface.logger,
            scope = CoroutineScope(dispatcher)
        )
    }

    /**
     * Must stay declared above pairedDeviceContextIdLogger: the lazy pairedDeviceStorage reads it,
     * and that lazy is forced while the logger is initialized, so a later declaration would hand
     * an uninitialized value to the storage.
     */
    private val rootPreferences: SharedPreferences =
        requiredInterface.context.getSharedPreferences(
            rootPreferencesName,
            Context.MODE_PRIVATE,
        )

    /**
     * Initialized eagerly; reading pairedDeviceStorage.pairedDevices here forces the paired device
     * storage and, through its serializer, the legacy mobile core at construction whatever variant
     * was chosen; dispose releases this logger last.
     */
    private val pairedDeviceContextIdLogger = PairedDeviceContextIdLogger(
        logger = logger,
        analyticsLogger = analyticsLogger,
        sharedPreferences = rootPreferences,
        pairedDevices = pairedDeviceStorage.pairedDevices,
        consentProvider = requiredInterface.consentProvider,
    )

    /**
     * The SDK version.
     */
    val version = Version("12.0.0.1674")

    /**
     * Weak references let an unused service be collected; once get() returns null or the service
     * reports disposed, the next getter call creates a fresh one.
     */
    private var discoveryService: WeakReference<DiscoveryService>? = null
    internal var pairingService: WeakReference<PairingService>? = null

    /**
     * Each map is keyed by the device set a caller asked for; set equality is by content, so {A,
     * B} and {B, A} hit the same entry while {A} is a separate one.
     */
    private var firmwareUpdateServices = mutableMapOf<Set<PairedDevice>, WeakReference<FirmwareUpdateService>>()
    private var basicRemoteControlServices = mutableMapOf<Set<PairedDevice>, WeakReference<BasicRemoteControlServiceBase>>()
    private var monitoringServices = mutableMapOf<Set<PairedDevice>, WeakReference<MonitoringServiceImpl>>()
    private var configurationServices = mutableMapOf<Set<PairedDevice>, WeakReference<ConfigurationService>>()
    /**
     * Single strongly held instance with no device key; getRemoteSupportService allows only one
     * live configuration at a time.
     */
    private var remoteSupportService: RemoteSupportService? = null
    /**
     * Held strongly, unlike the service maps, so the native component for a set outlives collected
     * monitoring or configuration services and is shared between both kinds of service for that
     * set.
     */
    private var nativeMonitoringComponents = mutableMapOf<Set<PairedDevice>, NativeMonitoringComponent>()
    private var healthServices = mutableMapOf<Set<PairedDevice>, WeakReference<HealthService>>()
    /**
     * One instance shared by all monitoring and configuration services, built on the first request
     * for either.
     */
    private val infoDbGlueMonitoring: InfoDbGlueMonitoring by lazy {
        InfoDbGlueMonitoring(infoRepositoryForwardCompatibilityDecorator)
    }

    /**
     * Built on first use and shared by the pairing and basic remote control services; the debug
     * message is logged after construction through also.
     */
    private val remoteControlFactory: RemoteControlFactory by lazy {
        RemoteControlFactory(
            context = requiredInterface.context,
            handler = handler,
            logger = logger,
            analyticsLogger = analyticsLogger,
            forwardCompatibilityDecorator = infoRepositoryForwardCompatibilityDecorator,
            fittingStateClientConfiguration = requiredInterface.fittingStateClientConfiguration,
            networkConfig = requiredInterface.networkConfig,
        ).also {
            logger.logMessage(
                MessageSeverity.DEBUG,
                TAG,
                "Initialize RemoteControlFactory."
            )
        }
    }

    /**
     * Whether the SDK has been disposed.
     */
    override var disposed = false
        /**
         * Only dispose sets this, after all services are released.
         */
        private set

    /**
     * The factory used to create instances of [DiscoveryService].
     */
    fun getDiscoveryService(): DiscoveryService {
        // The reuse test is false when nothing was cached, when the referent was collected or when
        // the service was disposed, and in each of those cases a new service replaces the
        // reference.
        return handler.syncCond {
            throwIfNotInitialized()

            // Reuse already used, non disposed service.
            if (discoveryService?.get()?.disposed == false) {
                logger.logMessage(
                    MessageSeverity.DEBUG, TAG, "Reuse existing DiscoveryService."
                )
            } else {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Initialize DiscoveryService.")
                // Passing this as coroutineScope ties coroutines the service launches in that
                // scope to this instance's Job, so cancel() in dispose stops them.
                discoveryService = WeakReference(
                    DiscoveryServiceFactory.create(
                        mobileCoreVariant = mobileCoreVariant,
                        requiredInterface = requiredInterface,
                        legacyMobileCore = lazy { legacyMobileCore },
                        handlerDispatcher = dispatcher,
                        nativeMobileCore = lazy { nativeMobileCore },
                        coroutineScope = this
                    )
                )
            }

            // Throws InternalError instead of returning null if the weak reference is empty at
            // this point.
            discoveryService?.get() ?: throw SMException(
                SMError.InternalError("Could not create DiscoveryService instance.")
            )
        }
    }

    /**
     * The factory used to create instances of [PairingService].
     */
    fun getPairingService(): PairingService {
        return handler.syncCond {
            throwIfNotInitialized()

            // Reuse already used, non disposed service.
            if (pairingService?.get()?.disposed == false) {
                logger.logMessage(
                    MessageSeverity.DEBUG, TAG, "Reuse existing PairingService."
                )
            } else {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Initialize PairingService.")
                // The pairing service receives isAnyServiceUsing to ask whether a device set is in
                // use and cleanupServicesInstances to prune services for unpaired devices; both
                // work on this instance's maps.
                pairingService = WeakReference(
                    PairingServiceFactory.create(
                        mobileCoreVariant = mobileCoreVariant,
                        requiredInterface = requiredInterface,
                        legacyMobileCore = lazy { legacyMobileCore },
                        pairedDeviceStorage = lazy { pairedDeviceStorage },
                        remoteControlFactory = remoteControlFactory,
                        isAnyServiceUsing = ::isAnyServiceUsing,
                        cleanUpServiceInstances = ::cleanupServicesInstances,
                        nativeMobileCore = lazy { nativeMobileCore },
                        coroutineScope = this,
                        sharedPreferences = rootPreferences,
                    )
                )
            }

            pairingService?.get() ?: throw SMException(
                SMError.InternalError("Could not create PairingService instance.")
            )
        }
    }

    /**
     * Drops every cached service whose key set is not wholly contained in the currently paired
     * devices. Example: with {A, B} paired, the entry for {A, C} is disposed and removed while {A}
     * and {A, B} stay. It goes through getPairingService, so it also throws once the SDK is no
     * longer registered.
     */
    private fun cleanupServicesInstances() {
        // Snapshot of the paired devices at the moment of the call; every map is pruned against
        // this same set.
        val pairedDevices = getPairingService().pairedDevices.value

        cleanupServiceInstances(basicRemoteControlServices, pairedDevices)
        cleanupServiceInstances(monitoringServices, pairedDevices)
        cleanupServiceInstances(configurationServices, pairedDevices)
        cleanupServiceInstances(healthServices, pairedDevices)
        cleanupServiceInstances(firmwareUpdateServices, pairedDevices)

        // To clean up the native components, e.g. Native Monitoring is not enough
        // to remove a component from the SDK.
        // It is necessary to dispose specifically the Native Component.
        nativeMonitoringComponents.keys.filter { !pairedDevices.containsAll(it) }.mapNotNull {
            // filter copies the stale keys into a list first, so removing entries from the map
            // inside mapNotNull does not disturb the iteration, and only the removed components
            // are cancelled.
            nativeMonitoringComponents.remove(it)
        }.forEach { component ->
            component.devices.forEach { device ->
                when (device) {
                    is CoroutineScope -> {
                        // Only devices that are coroutine scopes are cancelled; other device
                        // objects are left as they are.
                        device.cancel()
                    }
                }
            }
        }
    }

    /**
     * Same pruning rule for one service map: filter materializes the stale keys before removal,
     * and an entry whose weak reference is already empty is removed without any dispose call.
     */
    private fun <T: Disposable>cleanupServiceInstances(
        services: MutableMap<Set<PairedDevice>, WeakReference<T>>,
        pairedDevices: Set<PairedDevice>
    ) {
        services.keys.filter { devices ->
            !pairedDevices.containsAll(devices)
        }.forEach { devices ->
            services[devices]?.get()?.dispose()
            services.remove(devices)
        }
    }

    /**
     * Checks firmware update services first, then the rest; only the first conflicting map is
     * logged, as a warning, and the check stops there with true.
     */
    private fun isAnyServiceUsing(devices: Set<PairedDevice>): Boolean {
        if (firmwareUpdateServices.isUsingAnyOfDevices(devices)) {
            logger.logMessage(
                MessageSeverity.WARNING,
                TAG,
                "The FirmwareUpdate service is using any of the devices."
            )
            return true
        }
        return isAnyOtherServiceUsing(devices)
    }

    /**
     * Leaves out the firmware update map; this variant is what firmware update services receive,
     * so their own entries never count as a conflicting user.
     */
    private fun isAnyOtherServiceUsing(devices: Set<PairedDevice>): Boolean {
        if (basicRemoteControlServices.isUsingAnyOfDevices(devices)) {
            logger.logMessage(
                MessageSeverity.WARNING,
                TAG,
                "The BasicRemoteControl service is using any of the devices."
            )
            return true
        }
        if (monitoringServices.isUsingAnyOfDevices(devices)) {
            logger.logMessage(
                MessageSeverity.WARNING,
                TAG,
                "The Monitoring service is using any of the devices."
            )
            return true
        }
        if (configurationServices.isUsingAnyOfDevices(devices)) {
            logger.logMessage(
                MessageSeverity.WARNING,
                TAG,
                "The Configuration service is using any of the devices."
            )
            return true
        }
        if (healthServices.isUsingAnyOfDevices(devices)) {
            logger.logMessage(
                MessageSeverity.WARNING,
                TAG,
                "The Health service is using any of the devices."
            )
            return true
        }

        return false
    }

    /**
     * The factory used to create instances of [BasicRemoteControlService].
     */
    fun getBasicRemoteControlService(
        devices: Set<PairedDevice>,
        predefinedCustomProgramLocalisation: PredefinedCustomProgramLocalisation? = null
    ): BasicRemoteControlService {
        // Validation runs before the cache lookup, so even a request that would reuse an existing
        // service is rejected when the combination validator or the firmware idle check throws.
        return handler.syncCond {
            throwIfNotInitialized()

            deviceCombinationValidator.validate(
                devices = devices,
                deviceStorage = deviceStorage.devices,
                serviceName = "BasicRemoteControlService",
                serviceList = basicRemoteControlServices
            )

            // Looks up only the firmware update service stored under this exact set; a missing or
            // collected entry passes a null or empty reference.
            deviceIdleStateValidator.validateFirmwareUpdateIsIdleOrThrow(
                firmwareUpdateServiceRef = firmwareUpdateServices[devices]
            )

            // toSet copies the caller's set, so the stored key cannot change if the caller later
            // mutates a mutable set; lookups with the original set still match because equality is
            // by content.
            val devicesSet = devices.toSet()
            // Reuse already used, non disposed service.
            if (basicRemoteControlServices[devicesSet]?.get()?.disposed == false) {
                logger.logMessage(
                    MessageSeverity.DEBUG, TAG, "Reuse existing BasicRemoteControlService."
                )
            } else {
                // Each new service gets its own firmware compatibility validator but shares the
                // connection manager, paired device storage and remote control factory with the
                // others.
                basicRemoteControlServices[devicesSet] = WeakReference(
                    BasicRemoteControlServiceFactory.create(
                        mobileCoreVariant = mobileCoreVariant,
                        pairedDevices = devicesSet,
                        requiredInterface = requiredInterface,
                        connectionManager = nativeConnectionManager,
                        firmwareCompatibilityValidators = listOf(getFirmwareCompatibilityValidator(devicesSet)),
                        pairedDeviceStorage = pairedDeviceStorage,
                        remoteControlFactory = remoteControlFactory,
                        coroutineScope = this
                    )
                )
            }

            // Throws InternalError rather than returning null if the cached reference is empty at
            // this point.
            val remoteControl = basicRemoteControlServices[devicesSet]?.get() ?: throw SMException(
                SMError.InternalError("Could not create BasicControlService instance.")
            )
            // The localisation is assigned on every call, including reuse, so passing null clears
            // a value set by an earlier call; other implementations never receive it.
            if (remoteControl is BasicRemoteControlServiceImpl) {
                remoteControl.predefinedCustomProgramLocalisation =
                    predefinedCustomProgramLocalisation
            }

            remoteControl
        }
    }

    /**
     * The factory used to create instances of [FirmwareUpdateService].
     */
    fun getFirmwareUpdateService(
        devices: Set<PairedDevice>,
        updateConfiguration: FirmwareUpdateConfiguration,
    ): FirmwareUpdateService {
        return handler.syncCond {
            throwIfNotInitialized()

            // Checked only against other firmware update services, so it may share devices with
            // the other per-device services; those check firmware idleness through
            // deviceIdleStateValidator instead.
            deviceCombinationValidator.validate(
                devices = devices,
                deviceStorage = deviceStorage.devices,
                serviceName = "FirmwareUpdateService",
                serviceList = firmwareUpdateServices,
            )

            // Keyed by the caller's set as given, without the copy the other per-device getters
            // make.
            val serviceRef = firmwareUpdateServices[devices]

            // Reuse already used, non disposed service.
            if (serviceRef?.get()?.disposed == false) {
                logger.logMessage(
                    MessageSeverity.DEBUG, TAG, "Reuse existing FirmwareUpdate."
                )
            } else {
                logger.logMessage(
                    MessageSeverity.DEBUG, TAG, "Initialize FirmwareUpdate component."
                )

                // Only FirmwareUpdateError is translated into an SMException through
                // convertToSMError; any other exception from the factory propagates unchanged, and
                // in both cases nothing is stored in the map.
                try {
                    // isAnyOtherServiceUsing lets the firmware update service ask whether the
                    // remote control, monitoring, configuration or health maps use a device set.
                    firmwareUpdateServices[devices] = WeakReference(
                        FirmwareUpdateServiceFactory.create(
                            mobileCoreVariant = mobileCoreVariant,
                            pairedDevices = devices,
                            updateConfiguration = updateConfiguration,
                            requiredInterface = requiredInterface,
                            infoRepository = InfoRepositoryWrapper(infoRepositoryForwardCompatibilityDecorator),
                            coroutineScope = this,
                            isAnyServiceUsingDevice = ::isAnyOtherServiceUsing,
                            nativeConnectionManager = nativeConnectionManager
                        )
                    )
                } catch (error: FirmwareUpdateError) {
                    throw SMException(error.convertToSMError())
                }
            }

            firmwareUpdateServices[devices]?.get() ?: throw SMException(
                SMError.InternalError("Could not create instance of FirmwareUpdate")
            )
        }
    }

    /**
     * Built anew on every call, with the given set and the shared info data provider, so no two
     * services share a validator.
     */
    private fun getFirmwareCompatibilityValidator(devices: Set<PairedDevice>) =
        FirmwareCompatibilityConnectDeviceValidator(
            devices = devices,
            logger = requiredInterface.logger,
            infoDataProvider = infoDataProvider
        )

    /**
     * Creates an instance of [RemoteSupportService] with a given remote support configuration.
     */
    fun getRemoteSupportService(configuration: RemoteSupportConfiguration): RemoteSupportService {
        // Unlike the other getters this one takes no device set: the service is built for all
        // devices in deviceStorage and kept under a strong reference.
        return handler.syncCond {
            throwIfNotInitialized()

            val rsService = remoteSupportService

            // Return already used, non disposed service if the configuration didn't change.
            if (rsService != null && !rsService.disposed) {
                // A configuration mismatch is detected only for RemoteSupportServiceImpl and uses
                // the configuration's equals, so an equal configuration reuses the service and any
                // other throws InvalidState; other implementations are reused whatever the
                // configuration.
                if (rsService is RemoteSupportServiceImpl) {
                    if (rsService.configuration != configuration) {
                        throw SMException(
                            SMError.InvalidRequest(
                                InvalidRequestReason.InvalidState("A remote support service with a different configuration is still in use. There is only one remote support service instance allowed at a time.")
                            )
                        )
                    }
                }

                logger.logMessage(
                    MessageSeverity.DEBUG, TAG, "Reuse existing RemoteSupportService."
                )
                // return@syncCond leaves only the lambda, making the existing service the getter's
                // result.
                return@syncCond rsService
            }

            logger.logMessage(
                MessageSeverity.DEBUG, TAG, "Initialize RemoteSupportService."
            )

            // Reached when no service exists yet or the previous one was disposed; the new service
            // replaces the old reference whatever configuration that one had.
            val service = RemoteSupportServiceFactory.create(
                mobileCoreVariant = mobileCoreVariant,
                pairedDevices = deviceStorage.devices,
                connectionManager = nativeConnectionManager,
                requiredInterface = requiredInterface,
                configuration = configuration,
                dispatcher = dispatcher,
                handler = handler
            )
            remoteSupportService = service
            service
        }
    }

    /**
     * The factory used to create instances of [MonitoringService].
     */
    fun getMonitoringService(devices: Set<PairedDevice>): MonitoringService {
        return handler.syncCond {
            throwIfNotInitialized()

            deviceCombinationValidator.validate(
                devices = devices,
                deviceStorage = deviceStorage.devices,
                serviceName = "MonitoringService",
                serviceList = monitoringServices
            )

            // As with the other per-device getters, a firmware update stored under the same set
            // must pass the idle check before a monitoring service is returned.
            deviceIdleStateValidator.validateFirmwareUpdateIsIdleOrThrow(
                firmwareUpdateServiceRef = firmwareUpdateServices[devices]
            )

            val devicesSet = devices.toSet()
            // A null, collected or disposed entry leads to creation; otherwise the cached service
            // is returned unchanged.
            if (monitoringServices[devicesSet]?.get()?.disposed == false) {
                logger.debug(TAG, "Reusing existing MonitoringService")
            } else {
                // The monitoring service takes the analytics part of the native monitoring
                // component for this set, creating that component if none is cached.
                monitoringServices[devicesSet] = WeakReference(
                    MonitoringServiceFactory.create(
                        mobileCoreVariant = mobileCoreVariant,
                        pairedDevices = devicesSet,
                        requiredInterface = requiredInterface,
                        pairedDeviceStorage = pairedDeviceStorage,
                        dispatcher = dispatcher,
                        connectDeviceValidators = listOf(getFirmwareCompatibilityValidator(devicesSet)),
                        infoDbGlueMonitoring = infoDbGlueMonitoring,
                        monitoringAnalyticsService = getNativeMonitoringComponent(devices = devicesSet).analyticsService,
                        connectionManager = nativeConnectionManager
                    )
                )
            }

            // Throws InternalError instead of returning null if the weak reference is empty here.
            monitoringServices[devicesSet]?.get() ?: throw SMException(
                SMError.InternalError("Could not create MonitoringService instance")
            )
        }
    }

    /**
     * The factory used to create instances of [ConfigurationService].
     */
    fun getConfigurationService(devices: Set<PairedDevice>): ConfigurationService {
        // handler.syncCond runs the body bound to the SDK handler, like the other getters.
        // Exceptions thrown inside propagate to the caller.
        return handler.syncCond {
            throwIfNotInitialized()

            deviceCombinationValidator.validate(
                devices = devices,
                deviceStorage = deviceStorage.devices,
                serviceName = "ConfigurationService",
                serviceList = configurationServices
            )

            deviceIdleStateValidator.validateFirmwareUpdateIsIdleOrThrow(
                firmwareUpdateServiceRef = firmwareUpdateServices[devices]
            )

            val devicesSet = devices.toSet()
            if (configurationServices[devicesSet]?.get()?.disposed == false) {
                logger.debug(TAG, "Reusing existing ConfigurationService")
            } else {
                logger.debug(TAG, "Initializing ConfigurationService")

                // Takes the configuration part of the same cached native monitoring component that
                // the monitoring service for this set uses, so both kinds of service for one set
                // share it.
                configurationServices[devicesSet] = WeakReference(
                    ConfigurationServiceFactory.create(
                        mobileCoreVariant = mobileCoreVariant,
                        pairedDevices = devicesSet,
                        requiredInterface = requiredInterface,
                        pairedDeviceStorage = pairedDeviceStorage,
                        connectDeviceValidators = listOf(getFirmwareCompatibilityValidator(devicesSet)),
                        monitoringConfigurationService = getNativeMonitoringComponent(devices = devicesSet).configurationService,
                        dispatcher = dispatcher,
                        infoDbGlueMonitoring = infoDbGlueMonitoring,
                        connectionManager = nativeConnectionManager,
                    )
                )
            }

            configurationServices[devicesSet]?.get() ?: throw SMException(
                SMError.InternalError("Could not create ConfigurationService instance")
            )
        }
    }


    /**
     * Has no handler.syncCond of its own and is only called from inside the monitoring and
     * configuration getters' blocks. Components are created once per set and held strongly until
     * cleanup or dispose removes them.
     */
    private fun getNativeMonitoringComponent(devices: Set<PairedDevice>): MonitoringComponent {
        val nativeComponent = nativeMonitoringComponents[devices]

        if (nativeComponent != null) {
            return nativeComponent.component
        }

        val nativeMonitoringComponent = NativeMonitoringComponentFactory.create(
            mobileCoreVariant = mobileCoreVariant,
            pairedDevices = devices,
            dispatcher = dispatcher,
            requiredInterface = requiredInterface,
            sharedPreferences = rootPreferences,
            infoRepositoryForwardCompatibility = infoRepositoryForwardCompatibilityDecorator
        )

        nativeMonitoringComponents[devices] = nativeMonitoringComponent
        return nativeMonitoringComponent.component
    }

    /**
     * The factory used to create instances of [HealthService].
     */
    fun getHealthService(devices: Set<PairedDevice> = emptySet()): HealthService {
        return handler.syncCond {
            throwIfNotInitialized()

            // With the default empty set the validators and the cache work with the empty set as
            // the key.
            deviceCombinationValidator.validate(
                devices = devices,
                deviceStorage = deviceStorage.devices,
                serviceName = "HealthService",
                serviceList = healthServices,
            )

            deviceIdleStateValidator.validateFirmwareUpdateIsIdleOrThrow(
                firmwareUpdateServiceRef = firmwareUpdateServices[devices]
            )

            val devicesSet = devices.toSet()
            if (healthServices[devicesSet]?.get()?.disposed == false) {
                logger.debug(TAG, "Reusing existing HealthService")
            } else {
                logger.debug(TAG, "Initializing HealthService")

                // Stored under devices rather than devicesSet; the two are equal by content, so
                // the lookup below finds the new entry.
                healthServices[devices] = WeakReference(
                    HealthServiceFactory.create(
                        mobileCoreVariant = mobileCoreVariant,
                        pairedDevices = devicesSet,
                        requiredInterface = requiredInterface,
                        infoRepository = infoRepositoryForwardCompatibilityDecorator,
                        connectionManager = nativeConnectionManager,
                        connectDeviceValidators = listOf(getFirmwareCompatibilityValidator(devicesSet)),
                        pairedDeviceStorage = pairedDeviceStorage,
                        coroutineScope = this,
                    )
                )
            }

            healthServices[devicesSet]?.get() ?: throw SMException(
                SMError.InternalError("Could not create HealthService instance")
            )
        }
    }

    /**
     * Cancels all pending calls, delayed or ongoing and disposes the SDK resources currently used.
     */
    override fun dispose() {
        // Logged before entering handler.syncCond, so it appears even if the block later throws.
        logger.logMessage(MessageSeverity.INFO, TAG, "Dispose GalvemexMobile.")
        handler.syncCond {
            // Cancels this scope's Job first, so coroutines launched in it stop before their
            // services are disposed, and anything launched in it afterwards is cancelled at once.
            cancel()
            discoveryService?.get()?.dispose()
            discoveryService = null
            pairingService?.get()?.dispose()
            pairingService = null
            // Each service still reachable through its weak reference is disposed before its map
            // is cleared; collected ones are just dropped.
            basicRemoteControlServices.values.forEach { it.get()?.dispose() }
            basicRemoteControlServices.clear()
            monitoringServices.values.forEach { it.get()?.dispose() }
            // Native components are handled like in cleanupServicesInstances: devices that are
            // coroutine scopes are cancelled, then the component map is cleared.
            nativeMonitoringComponents.values.forEach { component ->
                component.devices.forEach { device ->
                    when (device) {
                        is CoroutineScope -> {
                            device.cancel()
                        }
                    }
                }
            }
            nativeMonitoringComponents.clear()
            monitoringServices.clear()
            configurationServices.values.forEach { it.get()?.dispose() }
            configurationServices.clear()
            healthServices.values.forEach { it.get()?.dispose() }
            healthServices.clear()

            firmwareUpdateServices.values.forEach { it.get()?.dispose() }
            firmwareUpdateServices.clear()

            // The remote support reference is not reset, but with sharedInstance cleared below,
            // its getter throws before looking at it.
            remoteSupportService?.dispose()

            // Disposes the process-wide legacy controller that legacyMobileCore configured.
            MobileCoreController.dispose()
            disposed = true
            // Clearing the singleton lets configure run again and makes every getter of this
            // instance throw through throwIfNotInitialized.
            sharedInstance = null

            // The context id logger is released last, after the singleton is cleared.
            pairedDeviceContextIdLogger.dispose()
            logger.logMessage(MessageSeverity.INFO, TAG, "GalvemexMobile disposed.")
        }
    }

    /**
     * Checks the companion's sharedInstance rather than this object's disposed flag; once dispose
     * clears it, every getter on the old instance logs an error and throws InvalidState.
     */
    private fun throwIfNotInitialized() {
        if (sharedInstance != null) return

        logger.logMessage(
            severity = MessageSeverity.ERROR,
            source = TAG,
            message = "The SDK must be initialized before its usage.",
        )

        throw SMException(
            SMError.InvalidRequest(
                InvalidRequestReason.InvalidState("The SDK must be initialized before its usage.")
            )
        )
    }

    /**
     * Adapts the legacy core's analytics observer to the caller's AnalyticsLogger, turning each
     * event's Bundle into a map with toMap.
     */
    private class MobileCoreAnalyticsLogger(val logger: AnalyticsLogger) :
        AnalyticsLoggerService.Observer {
        override fun onAnalyticsLogger(event: String, params: Bundle) {
            logger.logEvent(event, params.toMap())
        }
    }

    /**
     * Adapts the legacy core's log callbacks to the caller's Logger; a null source becomes TAG and
     * a null message an empty string, so no null reaches the caller's logger.
     */
    private class MobileCoreLogService(val logger: Logger) : LogService {
        override fun error(source: String?, message: String?) {
            logger.error(source ?: TAG, message ?: "")
        }

        override fun warning(source: String?, message: String?) {
            logger.warning(source ?: TAG, message ?: "")
        }

        override fun info(source: String?, message: String?) {
            logger.info(source ?: TAG, message ?: "")
        }

        override fun debug(source: String?, message: String?) {
            logger.debug(source ?: TAG, message ?: "")
        }
    }
}
