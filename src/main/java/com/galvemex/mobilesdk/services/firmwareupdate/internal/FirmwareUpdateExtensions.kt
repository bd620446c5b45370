/*
 * Translates values between the firmware-update component's model types, the SDK's public
 * firmware-update types and the mobile core's connection and open-option types, each through a
 * `when` that maps one value to its counterpart. Component state, condition, severity and stage
 * values become SDK values; the nullable mappers return null for anything they do not list.
 * Progress conversion walks from the overall update progress down to each device's progress, and
 * reuses a stage mapper for the per-device stage. Repository helpers build the component's local
 * or remote repository configuration, validating and extending the base URL for the remote one.
 * None of the functions keeps state between calls.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import android.net.Uri
import android.webkit.URLUtil
import com.galvemex.firmwareupdate.connection.ConnectionFailureReason
import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.UpdateConfiguration
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.model.UpdateState
import com.galvemex.firmwareupdate.model.firmwareavailability.ReleaseSeverity
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.firmwareupdate.DeviceUpdateProgress
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateCondition
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateConditionState
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateReleaseSeverity
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateRepositoryType
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateStage
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateState
import com.galvemex.mobilesdk.services.firmwareupdate.UpdateProgress
import java.net.MalformedURLException
import java.net.URL
import com.galvemex.mobilecore.ConnectionFailureReason as MobileCoreConnectionFailureReason

/**
 * The `when` has no else branch, so it must cover every UpdateState constant; adding a constant to
 * UpdateState makes this expression stop compiling until a mapping is added. The nullable
 * UpdateStage overload below shares this name, and Kotlin picks between them by the argument's
 * type.
 */
fun convertCompUpdateStateToSdkObject(updateState: UpdateState): FirmwareUpdateState =
    when (updateState) {
        UpdateState.IDLE -> FirmwareUpdateState.IDLE
        UpdateState.IN_PROGRESS -> FirmwareUpdateState.IN_PROGRESS
        UpdateState.INTERRUPTED -> FirmwareUpdateState.INTERRUPTED
        UpdateState.UNKNOWN -> FirmwareUpdateState.UNKNOWN
    }


/**
 * Matching is by subclass type only: no property of the condition object is read, so two
 * conditions of the same subclass with different contents map to the same SDK constant. Without an
 * else branch, a new Condition subclass has to be handled here.
 */
fun convertCompConditionToSdkObject(componentCondition: Condition): FirmwareUpdateCondition =
    when (componentCondition) {
        is Condition.HiBatteryLevel -> FirmwareUpdateCondition.HI_BATTERY_LEVEL
        is Condition.MobileBatteryLevel -> FirmwareUpdateCondition.MOBILE_BATTERY_LEVEL
    }

/**
 * Exhaustive two-way mapping with no fallback, so a third ConditionState constant would have to be
 * added here.
 */
fun convertCompConditionStateToSdkObject(conditionState: ConditionState): FirmwareUpdateConditionState =
    when (conditionState) {
        ConditionState.PASSED -> FirmwareUpdateConditionState.PASSED
        ConditionState.FAILED -> FirmwareUpdateConditionState.FAILED
    }

/**
 * A null input, or any severity other than NORMAL and HIGH, lands in the else branch and yields
 * null rather than an exception, so callers must accept a missing severity.
 */
fun convertCompReleaseSeverityToSdkObject(value: ReleaseSeverity?): FirmwareUpdateReleaseSeverity? =
    when (value) {
        ReleaseSeverity.NORMAL -> FirmwareUpdateReleaseSeverity.NORMAL
        ReleaseSeverity.HIGH -> FirmwareUpdateReleaseSeverity.HIGH
        else -> null
    }

/**
 * Each listed stage maps to the SDK constant of the same name. A null argument, or any stage not
 * listed, reaches the else branch and yields null, so an unmapped stage shows up as a null stage
 * in progress reports rather than as an error.
 */
fun convertCompUpdateStateToSdkObject(updateStage: UpdateStage?): FirmwareUpdateStage? =
    when (updateStage) {
        UpdateStage.CHECK_REQUIREMENTS_FINISHED_PREP -> FirmwareUpdateStage.CHECK_REQUIREMENTS_FINISHED_PREP
        UpdateStage.CHECK_AVAILABILITY_STARTED -> FirmwareUpdateStage.CHECK_AVAILABILITY_STARTED
        UpdateStage.CHECK_AVAILABILITY_FINISHED -> FirmwareUpdateStage.CHECK_AVAILABILITY_FINISHED
        UpdateStage.READ_STARTED -> FirmwareUpdateStage.READ_STARTED
        UpdateStage.READ_FINISHED -> FirmwareUpdateStage.READ_FINISHED
        UpdateStage.DOWNLOAD_STARTED -> FirmwareUpdateStage.DOWNLOAD_STARTED
        UpdateStage.DOWNLOAD_FINISHED -> FirmwareUpdateStage.DOWNLOAD_FINISHED
        UpdateStage.CHECK_REQUIREMENTS_FINISHED_UPDATE -> FirmwareUpdateStage.CHECK_REQUIREMENTS_FINISHED_UPDATE
        UpdateStage.WRITE_STARTED -> FirmwareUpdateStage.WRITE_STARTED
        UpdateStage.SET_BOOT_SELECTION_OLD_MAIN_CONNECTIVITY_LEVEL -> FirmwareUpdateStage.SET_BOOT_SELECTION_OLD_MAIN_CONNECTIVITY_LEVEL
        UpdateStage.WRITE_MEMORY_CONNECTIVITY_APP -> FirmwareUpdateStage.WRITE_MEMORY_CONNECTIVITY_APP
        UpdateStage.SET_BOOT_SELECTION_CONNECTIVITY_APP -> FirmwareUpdateStage.SET_BOOT_SELECTION_CONNECTIVITY_APP
        UpdateStage.WRITE_MEMORY_MAIN_APP -> FirmwareUpdateStage.WRITE_MEMORY_MAIN_APP
        UpdateStage.SET_BOOT_SELECTION_FINAL_MAIN_APP_CONNECTIVITY_LEVEL -> FirmwareUpdateStage.SET_BOOT_SELECTION_FINAL_MAIN_APP_CONNECTIVITY_LEVEL
        UpdateStage.WRITE_MEMORY_HIGH_LEVEL_FILES -> FirmwareUpdateStage.WRITE_MEMORY_HIGH_LEVEL_FILES
        UpdateStage.SET_BOOT_SELECTION_FINAL_MAIN_APP_FULLY_BOOTED -> FirmwareUpdateStage.SET_BOOT_SELECTION_FINAL_MAIN_APP_FULLY_BOOTED
        UpdateStage.WRITE_USAGE_LOGGING -> FirmwareUpdateStage.WRITE_USAGE_LOGGING
        UpdateStage.UPDATE_CHECK_FINAL_STATE -> FirmwareUpdateStage.UPDATE_CHECK_FINAL_STATE
        UpdateStage.WRITE_FINISHED -> FirmwareUpdateStage.WRITE_FINISHED
        UpdateStage.DOWNLOAD_PREPARATION_STARTED -> FirmwareUpdateStage.DOWNLOAD_PREPARATION_STARTED
        UpdateStage.DOWNLOAD_PREPARATION_FINISHED -> FirmwareUpdateStage.DOWNLOAD_PREPARATION_FINISHED
        UpdateStage.SET_UPDATE_STATE_INITIALIZE -> FirmwareUpdateStage.SET_UPDATE_STATE_INITIALIZE
        UpdateStage.SET_UPDATE_STATE_WRITE_CONNECTIVITY_APP -> FirmwareUpdateStage.SET_UPDATE_STATE_WRITE_CONNECTIVITY_APP
        UpdateStage.SET_UPDATE_STATE_WRITE_MAIN_APP -> FirmwareUpdateStage.SET_UPDATE_STATE_WRITE_MAIN_APP
        UpdateStage.SET_UPDATE_STATE_WRITE_HIGH_LEVEL_FILES -> FirmwareUpdateStage.SET_UPDATE_STATE_WRITE_HIGH_LEVEL_FILES
        UpdateStage.WRITE_USAGE_LOGGING_TO_RESET -> FirmwareUpdateStage.WRITE_USAGE_LOGGING_TO_RESET
        UpdateStage.SET_UPDATE_STATE_COMPLETE -> FirmwareUpdateStage.SET_UPDATE_STATE_COMPLETE
        else -> null
    }

/**
 * The asset manager reference is passed through as it is; nothing is read from the assets at this
 * point.
 */
fun FirmwareUpdateRepositoryType.Local.toCompRepositoryType(): UpdateConfiguration.RepositoryType.Local =
    UpdateConfiguration.RepositoryType.Local(assetManager = assetManager)


/**
 * Only remote configurations need a URL check. An invalid base URL raises SMException before any
 * URL object is built, while URL construction itself can still throw MalformedURLException for a
 * string that passed the Android check.
 */
@Throws(SMException::class, MalformedURLException::class)
fun toCompRepositoryType(
    apiBaseUrl: String,
    apiKey: String,
    userAgent: String,
    authToken: ((ResponseResult<String, FirmwareUpdateError>) -> Unit) -> Unit
): UpdateConfiguration.RepositoryType.Remote {
    // URLUtil.isValidUrl inspects the string's scheme prefix, so a string with no recognised
    // scheme is rejected here and never reaches Uri or URL parsing.
    if (URLUtil.isValidUrl(apiBaseUrl)) {
        // The endpoint is the base URL with "features/" appended as an already-encoded path
        // segment. For example, a base whose path is "/api" yields the path "/api/features/", and
        // a base ending in "/api/" yields the same result. Key, user agent and the token callback
        // are handed to the backend configuration unchanged.
        return UpdateConfiguration.RepositoryType.Remote(
            configuration = UpdateConfiguration.BackendConfiguration(
                baseEndpoint = URL(Uri.parse(apiBaseUrl).buildUpon().appendEncodedPath("features/").build().toString()),
                apiKey = apiKey,
                userAgent = userAgent,
                authToken = authToken
            )
        )
    } else {
        // The rejected string is included in the error message so the caller can see which value
        // failed.
        throw SMException(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Invalid api base url: $apiBaseUrl")))
    }
}

/**
 * The caller must supply progress whose lastChange is non-null: the `!!` throws a
 * NullPointerException otherwise. currentStage, numberOfStages and totalProgress are copied
 * without conversion. Only the device entries go through the device mapper.
 */
fun convertCompUpdateProgressToSdkObject(updateProgress: com.galvemex.firmwareupdate.UpdateProgress) =
    UpdateProgress(
        currentStage = updateProgress.currentStage,
        devicesProgress = convertCompDeviceProgressListToSdkObject(updateProgress.devicesProgress),
        lastChange = convertCompDeviceProgressToSdkObject(updateProgress.lastChange!!),
        numberOfStages = updateProgress.numberOfStages,
        totalProgress = updateProgress.totalProgress
    )

/**
 * The stage is converted by whichever same-named overload matches the type of
 * deviceProgress.currentStage. The serial number, stage number, stage count and progress value are
 * copied as they are.
 */
private fun convertCompDeviceProgressToSdkObject(deviceProgress: com.galvemex.firmwareupdate.DeviceUpdateProgress) =
    DeviceUpdateProgress(
        serialNumber = deviceProgress.serialNumber,
        currentStage = convertCompUpdateStateToSdkObject(deviceProgress.currentStage),
        currentStageNumber = deviceProgress.currentStageNumber,
        numberOfStages = deviceProgress.numberOfStages,
        progress = deviceProgress.progress
    )

/**
 * Mapping keeps the list's order and size; an empty list gives an empty list.
 */
private fun convertCompDeviceProgressListToSdkObject(devicesProgress: List<com.galvemex.firmwareupdate.DeviceUpdateProgress>): List<DeviceUpdateProgress> =
    devicesProgress.map { convertCompDeviceProgressToSdkObject(it) }

/**
 * Each mobile-core failure reason maps to exactly one component reason. The `when` has no else
 * branch, so a new mobile-core reason must be added here before this compiles.
 */
fun MobileCoreConnectionFailureReason.toConnectionFailureReason(): ConnectionFailureReason {
    return when (this) {
        MobileCoreConnectionFailureReason.Failed -> ConnectionFailureReason.FAILED
        MobileCoreConnectionFailureReason.Cancelled -> ConnectionFailureReason.CANCELLED
        MobileCoreConnectionFailureReason.InvalidState -> ConnectionFailureReason.INVALID_STATE
        MobileCoreConnectionFailureReason.IncompatibleProtocol -> ConnectionFailureReason.INCOMPATIBLE_PROTOCOL
        MobileCoreConnectionFailureReason.PairingLost -> ConnectionFailureReason.PAIRING_LOST
        MobileCoreConnectionFailureReason.RemotePairingLost -> ConnectionFailureReason.REMOTE_PAIRING_LOST
        MobileCoreConnectionFailureReason.ExclusiveConnection -> ConnectionFailureReason.EXCLUSIVE_CONNECTION
        MobileCoreConnectionFailureReason.BluetoothAdapterTurnedOff -> ConnectionFailureReason.BLUETOOTH_ADAPTER_TURNED_OFF
        MobileCoreConnectionFailureReason.InsufficientAppPermissions -> ConnectionFailureReason.INSUFFICIENT_APP_PERMISSIONS
        MobileCoreConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi -> ConnectionFailureReason.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI
    }
}

/**
 * One-to-one mapping from the component's confidentiality constants to OpenOptions values. Being
 * exhaustive without else, it fails to compile if either side gains a level that is not mapped.
 */
fun MobileCoreConfidentialityLevel.toOpenOptionsConfidentialityLevel(): OpenOptions.ConfidentialityLevel {
    return when (this) {
        MobileCoreConfidentialityLevel.NOT_CONFIDENTIAL -> OpenOptions.ConfidentialityLevel.NotConfidential
        MobileCoreConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION -> OpenOptions.ConfidentialityLevel.DeviceIdentifiableInformation
        MobileCoreConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION -> OpenOptions.ConfidentialityLevel.PersonallyIdentifiableInformation
        MobileCoreConfidentialityLevel.HEALTH_DATA -> OpenOptions.ConfidentialityLevel.HealthData
        MobileCoreConfidentialityLevel.CRYPTO_SECRET_OR_IP -> OpenOptions.ConfidentialityLevel.CryptoSecretOrIp
    }
}

/**
 * Integrity levels map one-to-one onto OpenOptions values, with no default branch, so every
 * MobileCoreIntegrityLevel constant needs an explicit entry here.
 */
fun MobileCoreIntegrityLevel.toOpenOptionsIntegrityLevel(): OpenOptions.IntegrityLevel {
    return when (this) {
        MobileCoreIntegrityLevel.NOTHING_CRITICAL -> OpenOptions.IntegrityLevel.NothingCritical
        MobileCoreIntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE -> OpenOptions.IntegrityLevel.NonPersistentDenialOfService
        MobileCoreIntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE -> OpenOptions.IntegrityLevel.PersistentDenialOfService
        MobileCoreIntegrityLevel.CORRUPTION_OF_CAM_PARAMETERS -> OpenOptions.IntegrityLevel.CorruptionOfCamParameters
        MobileCoreIntegrityLevel.BREACH_OF_MEDICAL_SAFETY -> OpenOptions.IntegrityLevel.BreachOfMedicalSafety
        MobileCoreIntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS -> OpenOptions.IntegrityLevel.SubversionOfSecurityMechanisms
    }
}
