package com.galvemex.firmwareupdate

import android.content.SharedPreferences
import com.galvemex.firmwareupdate.connection.ConnectionManager
import com.galvemex.firmwareupdate.connection.ConnectionManagerLogger
import com.galvemex.firmwareupdate.datalogging.AnalyticsConsentProvider
import com.galvemex.firmwareupdate.datalogging.AnalyticsLogger
import com.galvemex.firmwareupdate.datalogging.AnalyticsLoggerServiceImpl
import com.galvemex.firmwareupdate.datalogging.AnalyticsUpdateContextJsonConverterGsonImpl
import com.galvemex.firmwareupdate.datalogging.AnalyticsUpdateContextStorage
import com.galvemex.firmwareupdate.di.FirmwareUpdateWriterFactory
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.getFirmwareProvider
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwareproviders.FirmwareRepository
import com.galvemex.firmwareupdate.firmwareproviders.helper.ProductVersionMapper
import com.galvemex.firmwareupdate.helpers.GsonProvider
import com.galvemex.firmwareupdate.helpers.InfoAccessXmlParser
import com.galvemex.firmwareupdate.helpers.LogcatLogger
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.UpdateConfiguration
import com.galvemex.firmwareupdate.model.UpdateState
import com.galvemex.firmwareupdate.model.firmwareavailability.UpdateMetadata
import com.galvemex.firmwareupdate.preparation.DeviceDataReader
import com.galvemex.firmwareupdate.preparation.DeviceInformationReader
import com.galvemex.firmwareupdate.preparation.parser.InfoDbParser
import com.galvemex.firmwareupdate.requirements.RequirementsValidator
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import com.galvemex.firmwareupdate.update.FirmwareCache
import com.galvemex.firmwareupdate.update.UpdateStateStorage
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.plus

/**
 * Availability and requirement results are keyed by device serial number, while the trial check
 * and update return one result for all devices.
 */
interface FirmwareUpdateComponent {
    companion object {
        /**
         * Configures the Firmware Update Component for the given [devices].
         * [dispatcher] defines the thread on which the Firmware Update will run on.
         */
        @JvmStatic
        fun configure(
            devices: Set<FirmwareUpdateDevice>,
            config: UpdateConfiguration,
            storage: SharedPreferences,
            infoAccess: InfoAccess,
            logService: LogService = LogcatLogger(),
            analyticsLogger: AnalyticsLogger,
            analyticsConsentProvider: AnalyticsConsentProvider,
            coroutineScope: CoroutineScope,
            dispatcher: CoroutineDispatcher = Dispatchers.IO,
        ): FirmwareUpdateComponent {
            // Analytics context, update state and the firmware cache all share the one
            // SharedPreferences instance passed as storage; the context is stored as Gson JSON.
            val analyticsUpdateContextStorage = AnalyticsUpdateContextStorage(
                sharedPref = storage,
                jsonConverter = AnalyticsUpdateContextJsonConverterGsonImpl(
                    GsonProvider.provideGson()
                )
            )
            // This single ConnectionManager, with its two-second connect timeout, is given to both
            // the writer factory and the component.
            val connectionManager = ConnectionManager(
                retrialDelay = 2.toDuration(DurationUnit.SECONDS),
                logger = ConnectionManagerLogger(logService)
            )
            val updateStateStorage = UpdateStateStorage(storage)
            val analyticsLoggerService = AnalyticsLoggerServiceImpl(
                config = config,
                analyticsLogger = analyticsLogger,
                logService = logService,
                contextStorage = analyticsUpdateContextStorage,
                consentProvider = analyticsConsentProvider,
            )

            // Adding dispatcher replaces the scope's dispatcher but keeps its Job, so cancelling
            // the caller's scope also cancels the component's work.
            return FirmwareUpdateComponentImpl(
                devices = devices,
                logService = logService,
                analyticsLoggerService = analyticsLoggerService,
                coroutineScope = coroutineScope + dispatcher,
                firmwareRepository = FirmwareRepository(
                    languageCode = config.languageCode,
                    firmwareCache = FirmwareCache(storage),
                    productVersionMapper = ProductVersionMapper(infoAccess),
                    firmwareProvider = config.getFirmwareProvider(logService)
                ),
                updateStateStorage = updateStateStorage,
                requirementsValidator = RequirementsValidator(
                    minHiBatteryPercentage = config.minHiBatteryPercentage,
                    minMobileBatteryPercentage = config.minMobileBatteryPercentage,
                    currentMobileBatteryPercentage = config.currentMobileBatteryPercentage
                ),
                firmwareUpdateWriterFactory = lazy {
                    // Created only on first access of writerFactoryF, not during configure.
                    FirmwareUpdateWriterFactory(connectionManager)
                },
                deviceInformationReader = DeviceInformationReader(
                    log = logService,
                    infoDbParser = InfoDbParser(
                        infoAccess = infoAccess,
                        parser = InfoAccessXmlParser()
                    ),
                    deviceDataReader = DeviceDataReader()
                ),
                connectionManager = connectionManager,
                logger = FirmwareUpdateComponentLogger(logService),
            )
        }
    }

    /**
     * Check the update availability for each device and return the result for each serial number in a [Map].
     * The result of the update availability is a [ResponseResult].
     * The [ResponseResult] contains either the [UpdateMetadata] or the [FirmwareUpdateError].
     */
    fun checkUpdateAvailability(
        resultCallback: (Map<String, ResponseResult<UpdateMetadata?, FirmwareUpdateError>>) -> Unit
    )

    /**
     * Checks certain device requirements which are needed for the update, like the devices battery status.
     * This method will connect to the all in [FirmwareUpdateComponent.configure] passed devices to check certain
     * requirements. This process may take some time.
     * @return The [ResponseResult] contains either all updateable [Condition]s with their associated [ConditionState]s or the [FirmwareUpdateError].
     */
    fun checkRequirements(
        resultCallback: (Map<String, ResponseResult<Map<Condition, ConditionState>, FirmwareUpdateError>>) -> Unit
    )

    /**
     * Checks if the devices are trial devices.
     * @return [ResponseResult] with the check result or a [FirmwareUpdateError]
     */
    fun checkIfDevicesAreTrialDevices(resultCallback: (ResponseResult<Boolean, FirmwareUpdateError>) -> Unit)

    /**
     * Will start the firmware update.
     * This method will connect to the devices and update them.
     *
     * @param progressCallback Callback to inform the update progress
     * @param resultCallback Contains the update result with a potential error
     */
    fun update(
        progressCallback: (UpdateProgress) -> Unit,
        resultCallback: (ResponseResult<Unit, FirmwareUpdateError>) -> Unit
    )

    /**
     * Informs about the current update process per device in a coroutine Flow.
     *
     * @return The ongoing update state for each device identified by the serial number.
     */
    val updateState: Flow<Map<String, UpdateState>>
}


