/*
 * Builds and wires the health library's storage, device, feature, sync and health-service objects
 * for one Android context, and exposes the health and data-sync services to callers. Construction
 * runs in a fixed order. The logger is set first, then the database and storage are opened, and
 * pending migrations run to completion under a process-wide lock. Only then are the device
 * manager, feature handler, data coordinator and services created on top of that storage. All
 * coroutine work runs on the supplied Handler's thread, the component listens to its own health
 * service so that deleted health logs trigger a sequence-number sync, and dispose tears the parts
 * down.
 */
package com.galvemex.health.component

import android.content.Context
import android.os.Handler
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY
import androidx.annotation.VisibleForTesting
import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.cache.DataCacheImpl
import com.galvemex.health.cache.DataCacheRequiredInterface
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.component.migration.HealthMigration
import com.galvemex.health.component.migration.HealthMigrationExecutor
import com.galvemex.health.component.migration.impl.HealthMigration_1_2
import com.galvemex.health.component.migration.impl.HealthMigration_2_3
import com.galvemex.health.component.service.HealthService
import com.galvemex.health.component.service.HealthServiceDelegate
import com.galvemex.health.component.service.HealthServiceEventListener
import com.galvemex.health.component.service.HealthServiceInternal
import com.galvemex.health.component.service.HealthServiceInternalImpl
import com.galvemex.health.component.service.SchemaConsentService
import com.galvemex.health.component.service.live.manager.LiveValueManagerImpl
import com.galvemex.health.component.service.sync.DataSyncService
import com.galvemex.health.component.service.sync.DataSyncServiceInternal
import com.galvemex.health.component.service.sync.DataSyncServiceInternalImpl
import com.galvemex.health.component.service.sync.state.LastSyncDatesProviderImpl
import com.galvemex.health.component.service.sync.state.SharedSyncProgressStateManager
import com.galvemex.health.component.service.sync.state.SharedSyncSettingsManager
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.db.HealthDatabase
import com.galvemex.health.db.HealthDatabaseHelper
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.db.transaction.TransactionExecutorImpl
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.HealthProfileService
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.model.Device
import com.galvemex.health.features.DefaultSupportedObjectsExtractor
import com.galvemex.health.features.DeviceFeatureSuppressor
import com.galvemex.health.features.DeviceObjectsHelper
import com.galvemex.health.features.HealthInfoAccess
import com.galvemex.health.features.InfoRepositoryImpl
import com.galvemex.health.features.SupportedFeaturesFilter
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.SupportedObjectsExtractor
import com.galvemex.health.features.provider.impl.FeaturesRequiredObjectsProvider
import com.galvemex.health.features.provider.impl.LiveRequiredObjectsProvider
import com.galvemex.health.features.provider.impl.LogRequiredObjectsProvider
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.logger.LogService
import com.galvemex.health.logger.Logger
import com.galvemex.health.logger.logD
import com.galvemex.health.storage.DataStorageImpl
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.storage.repository.HealthLogCacheStateRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

private const val TAG = "HealthComponent"
private const val HEALTH_DISPATCHER_NAME = "dispatcher_health_component"

@Suppress("unused", "RedundantAsync")
class HealthComponent(
    private val context: Context,
    private val handler: Handler,
    devices: Set<Device>,
    infoAccess: HealthInfoAccess,
    logService: LogService? = null,
    private val healthAnalyticsLogger: HealthAnalyticsLogger,
    private val analyticsConsentProvider: AnalyticsConsentProvider,
    private val componentConfiguration: HealthComponentConfiguration = HealthComponentConfiguration()
) : HealthServiceEventListener, CoroutineScope, Disposable {

    private companion object {
        /**
         * Kept in the companion object, so one lock is shared by every HealthComponent in the
         * process rather than one per instance.
         */
        val migrationMutex = Mutex()
    }

    /**
     * Set to true only at the end of dispose; callers can read it, but only this class changes it.
     */
    override var disposed: Boolean = false
        private set
    private val dispatcher: HandlerDispatcher = handler.asCoroutineDispatcher(HEALTH_DISPATCHER_NAME)
    /**
     * Each read builds a new context from the handler dispatcher and a new Job, so launches here
     * and the contexts passed to DeviceManager and HealthProfileService all run on the handler's
     * thread but under separate jobs.
     */
    override val coroutineContext: CoroutineContext get() = dispatcher + Job()

    private val deviceManager: DeviceManager
    private val schemaConsentService: SchemaConsentService
    private val dataSyncServiceInternal: DataSyncServiceInternal

    private val healthServiceInternal: HealthServiceInternal

    init {
        // The logger is installed first so that the log line below, and any logging done while the
        // objects in this block are built, go through the given log service.
        initHealthLogger(logService)
        logD(TAG, "HealthComponent(hash=${this.hashCode()}) initialization...")

        // storage
        val database = HealthDatabaseHelper.getHealthDatabase(context, componentConfiguration.enableEncryption)
        val transactionExecutor = TransactionExecutorImpl(database)
        val dataStorage = getDataStorage(database, transactionExecutor)
        // runBlocking holds the constructing thread until the migrations finish, so no object
        // built below reads the storage before the migrations have run.
        runBlocking { executeHealthMigrations(dataStorage) }

        // components
        val healthDevices = devices.map { HCHealthDevice(it) }.toSet()
        val infoRepository = InfoRepositoryImpl(infoAccess)
        val supportedObjectsExtractor = DefaultSupportedObjectsExtractor(infoRepository)
        // Must be assigned before getSupportedFeaturesHandler is called, because that method reads
        // this field; calling it earlier would hand the handler an unset device manager.
        deviceManager = DeviceManager(
            handler,
            coroutineContext,
            healthDevices,
            dataStorage,
            DeviceObjectsHelper(supportedObjectsExtractor)
        )
        // A snapshot taken once at construction; it is handed only to LastSyncDatesProviderImpl
        // and is not refreshed here later.
        val currentDevices = deviceManager.devicesInfo.toSet()
        val healthLogCacheStateManager = getHealthLogCacheStateManager(database)
        // One handler instance is shared by the coordinator, consent service, sync service,
        // delegate and live value manager, so they all apply the same feature filtering.
        val supportedFeaturesHandler = getSupportedFeaturesHandler(supportedObjectsExtractor)
        val dataCoordinator = DataCoordinator(dataStorage, deviceManager, healthLogCacheStateManager, supportedFeaturesHandler)
        // Obtained through getInstance rather than constructed, and passed to both the sync
        // service and the health service.
        val sharedSyncSettingsManager = SharedSyncSettingsManager.getInstance(handler, dataStorage)

        // services
        val healthProfileService = HealthProfileService(coroutineContext, deviceManager, dataCoordinator)
        schemaConsentService = SchemaConsentService(
            this,
            database,
            deviceManager,
            analyticsConsentProvider,
            supportedFeaturesHandler
        )
        val dataCache = DataCacheImpl(
            DataCacheRequiredInterface(database),
            transactionExecutor
        )
        val dataSyncDeviceManager = DeviceDataManager(
            dataCache,
            deviceManager,
            healthProfileService,
            schemaConsentService,
            supportedFeaturesHandler,
            analyticsConsentProvider
        )
        // The sync service shares the dispatcher, storage and device manager with the health
        // service and is itself passed into the health service below, so it has to be built first.
        dataSyncServiceInternal = DataSyncServiceInternalImpl(
            dispatcher,
            dataStorage,
            deviceManager,
            dataSyncDeviceManager,
            sharedSyncSettingsManager,
            SharedSyncProgressStateManager.getInstance(handler),
            LastSyncDatesProviderImpl(handler, dataStorage, currentDevices),
            supportedFeaturesHandler,
            analyticsConsentProvider,
            schemaConsentService,
            healthAnalyticsLogger,
            healthLogCacheStateManager,
            transactionExecutor
        )
        val delegate =
            HealthServiceDelegate.create(deviceManager, dataCoordinator, supportedFeaturesHandler)
        // The live value manager is given delegate.services, so it works with the same service set
        // that the health service delegate was created with.
        healthServiceInternal = HealthServiceInternalImpl(
            dispatcher,
            dataCoordinator,
            sharedSyncSettingsManager,
            supportedFeaturesHandler,
            delegate,
            healthProfileService,
            LiveValueManagerImpl(
                dispatcher,
                delegate.services,
                dataStorage,
                dataCoordinator,
                deviceManager,
                supportedFeaturesHandler,
            ),
            deviceManager,
            dataSyncServiceInternal
        )

        // Registering here routes health-log deletion events back to onHealthLogsDeleted and
        // onHealthLogsDeletedAsync.
        healthServiceInternal.addEventListener(this)

        // Runs after all services exist and does not block the constructor; within this one
        // coroutine, the phone data is read and updated before the current health profile is sent
        // to every device.
        launch {
            deviceManager.readAndUpdatePhoneEarData()
            healthProfileService.sendCurrentHealthProfileToAllDevices()
        }
    }

    /**
     * Returns at once; the sequence-number sync is queued on the handler thread.
     */
    override fun onHealthLogsDeletedAsync() {
        launch { dataSyncServiceInternal.syncSeqNumbersAndSetAsCurrent() }
    }

    /**
     * Suspending variant that completes only after the sync call returns, for callers that need to
     * wait for it.
     */
    override suspend fun onHealthLogsDeleted() {
        dataSyncServiceInternal.syncSeqNumbersAndSetAsCurrent()
    }

    /**
     * Disposes the health service before the sync service and device manager, then the database
     * helper and consent service. The disposed flag is set only after all five calls return, so an
     * exception from any of them leaves it false.
     */
    override fun dispose() {
        healthServiceInternal.dispose()
        dataSyncServiceInternal.dispose()
        deviceManager.dispose()
        HealthDatabaseHelper.dispose()
        schemaConsentService.dispose()
        disposed = true
    }

    fun getHealthService(): HealthService = healthServiceInternal

    fun getDataSyncService(): DataSyncService = dataSyncServiceInternal

    @RestrictTo(LIBRARY)
    private fun initHealthLogger(logService: LogService?) {
        // A null log service is passed through to the logger as is.
        Logger.setLogger(logService)
    }

    private fun getDataStorage(
        database: HealthDatabase,
        transactionExecutor: TransactionExecutor
    ): DataStorage {
        // Storage combines the settings SharedPreferences with the database and the same
        // transaction executor that the data cache uses.
        return DataStorageImpl(
            SharedPreferencesProvider.getSettingsSharedPreferences(context),
            database,
            transactionExecutor
        )
    }

    @VisibleForTesting
    @RestrictTo(LIBRARY)
    private fun getHealthLogCacheStateManager(database: HealthDatabase): HealthLogCacheStateManager {
        return HealthLogCacheStateManager(
            HealthLogCacheStateRepositoryImpl(
                database.healthLogCacheStateDao()
            )
        )
    }

    @VisibleForTesting
    private fun getSupportedFeaturesHandler(supportedObjectsExtractor: SupportedObjectsExtractor): SupportedFeaturesHandler {
        // Builds three filters over the same extractor for logs, live values and features. They
        // differ only in the required-objects provider that decides what counts as supported, and
        // are then combined with the device feature suppressor.
        val logFeaturesFilter =
            SupportedFeaturesFilter(supportedObjectsExtractor, LogRequiredObjectsProvider())
        val liveFeaturesFilter =
            SupportedFeaturesFilter(supportedObjectsExtractor, LiveRequiredObjectsProvider())
        val featuresFilter =
            SupportedFeaturesFilter(supportedObjectsExtractor, FeaturesRequiredObjectsProvider())
        val deviceFeatureSuppressor = DeviceFeatureSuppressor()
        return SupportedFeaturesHandler(
            handler,
            deviceManager,
            logFeaturesFilter,
            liveFeaturesFilter,
            featuresFilter,
            deviceFeatureSuppressor
        )
    }

    private suspend fun executeHealthMigrations(dataStorage: DataStorage) {
        // Migrations are listed in version order, from 1_2 to 2_3, and the executor works on the
        // storage already built above.
        val migrationExecutor = HealthMigrationExecutor(
            dataStorage,
            listOf<HealthMigration>(
                HealthMigration_1_2,
                HealthMigration_2_3
            )
        )
        // Migrations of all component instances run one at a time
        migrationMutex.withLock { migrationExecutor.migrate() }
    }

}
