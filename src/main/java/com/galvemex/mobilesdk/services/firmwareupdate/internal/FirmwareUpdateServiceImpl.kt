/*
 * Puts the firmware update component behind the SDK's FirmwareUpdateService and converts its
 * ResponseResult and FirmwareUpdateError types into AsyncResult and SMError with the top-level
 * converters. Construction first picks a local or remote repository type. It then configures the
 * component with the paired devices and adapters, and starts a coroutine that mirrors the
 * component's update state into an Observable. Each public operation runs inside
 * asyncCondCheckDisposed and passes the component's callback result through a converter before
 * calling the caller's callback. A remote repository fetches access tokens on demand on the shared
 * coroutine scope, and dispose cancels the state-mirroring job after the base disposal.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.firmwareavailability.UpdateMetadata
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateCondition
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateConditionState
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateFailureReason
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateMetadata
import android.content.SharedPreferences
import com.galvemex.firmwareupdate.FirmwareUpdateComponent
import com.galvemex.firmwareupdate.datalogging.AnalyticsConsentProvider
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.model.UpdateConfiguration
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.consents.AnalyticsConsentProviderImpl
import com.galvemex.mobilesdk.common.internal.consents.RequiredConsentProviderImpl
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.DisposableServiceImpl
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateConfiguration
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateRepositoryType
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateService
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateState
import com.galvemex.mobilesdk.services.firmwareupdate.UpdateProgress
import java.net.MalformedURLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Produces one Boolean result for all devices: Success keeps the component's value, and Failure
 * goes through convertToSMError.
 */
internal fun ResponseResult<Boolean, FirmwareUpdateError>.convertCompTrialDeviceCheck():AsyncResult<Boolean, SMError>{
    return when (this) {
        is ResponseResult.Success -> {
            AsyncResult.Success(this.result)
        }
        is ResponseResult.Failure -> {
            AsyncResult.Failure(this.error.convertToSMError())
        }
    }
}

/**
 * The success payload is Unit and is dropped. A failure keeps only its converted error, and
 * update's result callback uses this.
 */
fun ResponseResult<Unit, FirmwareUpdateError>.convertToAsyncResult(): AsyncResult<Unit, SMError> {
    return when (this) {
        is ResponseResult.Success -> {
            AsyncResult.Success(Unit)
        }
        is ResponseResult.Failure -> {
            AsyncResult.Failure(this.error.convertToSMError())
        }
    }
}

/**
 * Converts each entry separately and keeps every key. A Success whose metadata is null still
 * becomes Success: version and release notes are null, and severity is whatever
 * convertCompReleaseSeverityToSdkObject returns for null. For example, {"A": Success(null), "B":
 * Failure(e)} becomes {"A": Success(FirmwareUpdateMetadata(null, <converted null>, null)), "B":
 * Failure(e.convertToSMError())}.
 */
internal fun Map<String, ResponseResult<UpdateMetadata?, FirmwareUpdateError>>.convertToAsyncResult(): Map<String, AsyncResult<FirmwareUpdateMetadata, SMError>> {
    return mapValues { (_, result) ->
        when (result) {
            is ResponseResult.Success -> {
                val metadata = result.result

                AsyncResult.Success(
                    FirmwareUpdateMetadata(
                        metadata?.version,
                        convertCompReleaseSeverityToSdkObject(metadata?.releaseSeverity),
                        metadata?.releaseNotes,
                    )
                )
            }
            is ResponseResult.Failure -> {
                AsyncResult.Failure(result.error.convertToSMError())
            }
        }
    }
}

/**
 * Keys and values are converted in two separate passes. If two component conditions convert to the
 * same SDK condition, mapKeys keeps the value of the last one in iteration order.
 */
fun ResponseResult<Map<Condition, ConditionState>, FirmwareUpdateError>.convertRequirementsToAsyncResult(): AsyncResult<Map<FirmwareUpdateCondition, FirmwareUpdateConditionState>, SMError> {
    return when (this) {
        is ResponseResult.Success -> {
            AsyncResult.Success(
                result
                    .mapKeys { convertCompConditionToSdkObject(it.key) }
                    .mapValues { convertCompConditionStateToSdkObject(it.value) }
            )
        }
        is ResponseResult.Failure -> {
            AsyncResult.Failure(error.convertToSMError())
        }
    }
}

/**
 * Each listed component error subtype maps to the FirmwareUpdateFailureReason of the same name,
 * with orEmpty turning a null message into "". Generic is the exception: it puts its message after
 * a fixed "message: " prefix instead.
 */
fun FirmwareUpdateError.convertToSMError(): SMError {
    return when (this) {
        is FirmwareUpdateError.Generic -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.Generic("message: $message | "))
        }
        is FirmwareUpdateError.InvalidAuthToken -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.InvalidAuthToken(message.orEmpty()))
        }
        is FirmwareUpdateError.NoFirmwareLocally -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.NoFirmwareLocally(message.orEmpty()))
        }
        is FirmwareUpdateError.Network -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.Network(message.orEmpty()))
        }
        is FirmwareUpdateError.DeviceBricked -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.DeviceBricked(message.orEmpty()))
        }
        is FirmwareUpdateError.DeviceConditionsUnsuitable -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.DeviceConditionsUnsuitable(message.orEmpty()))
        }
        is FirmwareUpdateError.MinMobileBatteryPercentageBelowThreshold -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.MinMobileBatteryPercentageBelowThreshold(message.orEmpty()))
        }
        is FirmwareUpdateError.MinHiBatteryPercentageBelowThreshold -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.MinHIBatteryPercentageBelowThreshold(message.orEmpty()))
        }
        is FirmwareUpdateError.OperationIsInProgress -> {
            SMError.FirmwareUpdateFailure(FirmwareUpdateFailureReason.OperationIsInProgress(message.orEmpty()))
        }
        else -> {
            // The else branch covers every subtype not listed above and reports it as
            // SMError.InternalError rather than as a firmware update failure.
            SMError.InternalError("errorMessage: $message, message: $message")
        }
    }
}

/**
 * Construction does real work: the repository-type initializer and the init block configure the
 * component and launch its state collection, and the constructor declares SMException and
 * MalformedURLException. pairedDevices is used for device conversion, for the serial numbers in
 * token errors, and for the in-use check in update.
 */
internal class FirmwareUpdateServiceImpl @Throws(SMException::class, MalformedURLException::class) constructor(
    mobileCoreVariant: MobileCoreVariant,
    internal val pairedDevices: Set<PairedDevice>,
    updateConfiguration: FirmwareUpdateConfiguration,
    requiredInterface: RequiredInterface,
    sharedPreferences: SharedPreferences,
    infoRepository: InfoRepositoryWrapper,
    private val coroutineScope: CoroutineScope,
    private val isAnyServiceUsingDevice:(Set<PairedDevice>) -> Boolean,
    private val nativeConnectionManager: NativeConnectionManager,
) : DisposableServiceImpl(requiredInterface.logger, requiredInterface.handler),
	FirmwareUpdateService {

    /**
     * This has no initializer, so Kotlin requires the init block to assign it before any method
     * can run, and every public method reads it.
     */
    var firmwareUpdateComponent:FirmwareUpdateComponent

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this is evaluated
     * before init, which reads it when it builds UpdateConfiguration. A local repository type is
     * converted directly; a remote one is built from the network config plus a token callback.
     */
    private val compRepositoryType: UpdateConfiguration.RepositoryType = when (updateConfiguration.repositoryType) {
        is FirmwareUpdateRepositoryType.Local -> {
            updateConfiguration.repositoryType.toCompRepositoryType()
        }

        is FirmwareUpdateRepositoryType.Remote -> {
            toCompRepositoryType(
                apiBaseUrl = requiredInterface.networkConfig.apiBaseUrl,
                apiKey = requiredInterface.networkConfig.apiKey,
                userAgent = requiredInterface.networkConfig.userAgent.getHeaderValue(),
                authToken = { internalResult ->
                    coroutineScope.launch {
                        // Runs each time the component requests a token. The fetch is launched on
                        // the shared scope, so the caller is not blocked, and each branch below
                        // invokes internalResult once for its outcome.
                        requiredInterface.networkConfig.authToken
                            .getAccessToken { authResult ->
                                when(authResult){
                                    is AsyncResult.Failure -> {
                                        val error = authResult.error
                                        // HTTP and network failures both become
                                        // FirmwareUpdateError.Network carrying the serial numbers
                                        // of all paired devices; any other error becomes Generic
                                        // with an empty second argument.
                                        if (error is SMError.HttpError){
                                            // For example, code 401 with reason "Unauthorized"
                                            // logs "HttpError while getting access token,
                                            // code:401, reason: Unauthorized".
                                            val errorMessage = "HttpError while getting access token, code:${error.code}, reason: ${(error.reason)}"
                                            logger.error(TAG,errorMessage)

                                            internalResult.invoke(ResponseResult.Failure(
                                                FirmwareUpdateError.Network(
                                                    java.lang.Error(errorMessage),
                                                    pairedDevices.map { it.serialNumber }
                                                )
                                            ))
                                        }
                                        else if (error is SMError.NetworkError){
                                            // The exception is nullable, so a missing exception
                                            // makes the message end in "reason:null".
                                            val errorMessage = "NetworkError while getting access token, reason:${error.exception?.message}"
                                            logger.error(TAG,errorMessage)
                                            internalResult.invoke(ResponseResult.Failure(
                                                    FirmwareUpdateError.Network(
                                                        java.lang.Error(errorMessage),
                                                        pairedDevices.map { it.serialNumber }
                                                    )
                                                )
                                            )
                                        }
                                        else{
                                            // Only this fixed text is logged and sent, so the
                                            // original error's details do not reach the component.
                                            val errorMessage = "Error while getting an access token"
                                            logger.error(TAG,errorMessage)
                                            internalResult.invoke(ResponseResult.Failure(error = FirmwareUpdateError.Generic(
                                                    errorMessage, "")
                                                )
                                            )
                                        }
                                    }

                                    is AsyncResult.Success -> {
                                        // Only the value of the token result is handed to the
                                        // component.
                                        internalResult.invoke(ResponseResult.Success(authResult.result.value))
                                    }
                                }

                            }
                    }
                }
            )
        }
    }

    /**
     * Starts as an empty map, and the collector in init replaces it wholesale. It uses the handler
     * and logger inherited from DisposableServiceImpl, and its keys are copied unchanged from the
     * component's state map.
     */
    override val updateState: Observable<Map<String, FirmwareUpdateState>> =
        Observable(mapOf(), handler = handler, logger = logger)

    /**
     * Kept so that dispose can cancel the state collection; it stays null only until init launches
     * the collector.
     */
    private var updateStateJob: Job? = null

    init {
        // The let only passes the variant through. The variant decides whether legacy or native
        // devices are built, and native devices that fail to construct are skipped, so the
        // component can receive fewer devices than pairedDevices.
        firmwareUpdateComponent = FirmwareUpdateComponent.configure(
            devices = mobileCoreVariant.let { pairedDevices.convertToFirmwareUpdateDevices(mobileCoreVariant = it) },
            config = UpdateConfiguration(
                repoType = compRepositoryType,
                minMobileBatteryPercentage = updateConfiguration.minMobileBatteryPercentage,
                minHiBatteryPercentage = updateConfiguration.minHiBatteryPercentage,
                languageCode = updateConfiguration.languageCode,
                currentMobileBatteryPercentage = updateConfiguration.currentMobileBatteryPercentage,
                networkType = updateConfiguration.firmwareUpdateNetworkTypeProvider()

            ),
            storage = sharedPreferences,
            infoAccess = FirmwareUpdateInfoRepositoryAdapter(infoRepository),
            logService = FirmwareUpdateLogServiceAdapter(logger),
            analyticsLogger = FirmwareUpdateAnalyticsLoggerAdapter(requiredInterface.analyticsLogger),
            analyticsConsentProvider = requiredInterface.toAnalyticsConsentProvider(),
            coroutineScope = coroutineScope
        )

        // Launched after configure, so the component exists when collection starts. It runs until
        // dispose cancels it or the scope ends. Each emission builds a fresh map before assigning
        // it, so observers see a whole snapshot and never a half-filled map.
        updateStateJob = coroutineScope.launch {
            // Silences a deprecation warning on this collect expression only.
            @Suppress("DEPRECATION")
            firmwareUpdateComponent.updateState.collect{ map ->
                val m = mutableMapOf<String, FirmwareUpdateState>()
                for ((key, value) in map) {
                    m[key] = convertCompUpdateStateToSdkObject(value)
                }
                updateState.value = m
            }
        }
    }

    /**
     * The result is keyed like the component's map, and each entry is converted on its own, so a
     * Failure for one key leaves a Success for another intact.
     */
    override fun checkRequirements(result: (Map<String, AsyncResult<Map<FirmwareUpdateCondition, FirmwareUpdateConditionState>, SMError>>) -> Unit) {
        asyncCondCheckDisposed{
            firmwareUpdateComponent.checkRequirements { compResult ->
                val m = mutableMapOf<String, AsyncResult<Map<FirmwareUpdateCondition, FirmwareUpdateConditionState>, SMError>>()

                // Copies entry by entry into a new map, so the caller never receives the
                // component's map itself.
                for ((key, value) in compResult) {
                    m[key] = value.convertRequirementsToAsyncResult()
                }
                result(m)
            }
        }
    }

    /**
     * Unlike the other checks, this returns a single result for all devices rather than a per-key
     * map.
     */
    override fun checkIfDevicesAreTrialDevices(result: (AsyncResult<Boolean, SMError>) -> Unit) {
        asyncCondCheckDisposed {
            firmwareUpdateComponent.checkIfDevicesAreTrialDevices { compResult ->
                result(compResult.convertCompTrialDeviceCheck())
            }
        }
    }

    /**
     * See the Map converter above for how a Success carrying null metadata is handled.
     */
    override fun checkUpdateAvailability(result: (Map<String, AsyncResult<FirmwareUpdateMetadata, SMError>>) -> Unit) {
        asyncCondCheckDisposed {
            firmwareUpdateComponent.checkUpdateAvailability { compResult ->
                result(compResult.convertToAsyncResult())
            }
        }
    }

    override fun update(
        progress: (UpdateProgress) -> Unit,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        asyncCondCheckDisposed {
            // Checked before anything starts: if another service is using any paired device, the
            // caller gets DeviceInUseByOtherService and the component is not asked to update.
            if (isAnyServiceUsingDevice(pairedDevices)){
                logger.info(
                    TAG,
                    "Device(s) being used by other services. " +
                            "Please stop and dispose all other services before calling update() again"
                )
                result(
                    AsyncResult.Failure(
                        SMError.FirmwareUpdateFailure(
                            FirmwareUpdateFailureReason.DeviceInUseByOtherService(
                                "Device(s) being used by other services. " +
                                        "Please stop and dispose all other services before calling update() again"
                            )
                        )
                    )
                )
                // Leaves only the asyncCondCheckDisposed lambda, skipping the component update
                // call.
                return@asyncCondCheckDisposed
            }
            // Each progress report is converted as the component delivers it, and the final result
            // goes through the Unit converter.
            firmwareUpdateComponent.update( progressCallback = {
                    updateProgress -> progress(convertCompUpdateProgressToSdkObject(updateProgress)) },
                resultCallback = { compResult ->
                    result(compResult.convertToAsyncResult())
                }
            )
        }
    }

    /**
     * Base disposal runs first; cancelling the collector afterwards stops any later component
     * state emission from reaching updateState.
     */
    override fun dispose() {
        super.dispose()
        updateStateJob?.cancel()
    }

    /**
     * LEGACY wraps every paired device. NATIVE builds each device inside its own try block, so one
     * failing constructor drops only that device.
     */
    private fun Set<PairedDevice>.convertToFirmwareUpdateDevices(
        mobileCoreVariant: MobileCoreVariant
    ): Set<FirmwareUpdateDevice> = when (mobileCoreVariant) {
        MobileCoreVariant.LEGACY -> {
            map { pairedDevice ->
                LegacyFirmwareUpdateDevice(pairedDevice)
            }.toSet()
        }

        MobileCoreVariant.NATIVE -> {
            // For example, three paired devices with one failing constructor give a set of two,
            // and the failure is logged with its stack trace.
            val firmwareUpdateDevices = mutableSetOf<NativeFirmwareUpdateDevice>()
            forEach {
                try {
                    val dev = NativeFirmwareUpdateDevice(
                        pairedDevice = it,
                        nativeConnectionManager = nativeConnectionManager,
                        logger = logger,
                        scope = coroutineScope
                    )
                    firmwareUpdateDevices.add(dev)
                } catch (e: Exception) {
                    logger.error(TAG, "Error creating the NativeFirmwareUpdateDevice ${e.stackTraceToString()}")
                }
            }
            firmwareUpdateDevices.toSet()
        }
    }

    /**
     * Combines the consents already given through the required interface with the required
     * consents that RequiredConsentProviderImpl derives from the context.
     */
    private fun RequiredInterface.toAnalyticsConsentProvider(): AnalyticsConsentProvider {
        val requiredConsentProvider = RequiredConsentProviderImpl(context = context)
        return AnalyticsConsentProviderImpl(
            givenConsentProvider = consentProvider,
            requiredConsentProvider = requiredConsentProvider,
            logger = logger
        )
    }
}
