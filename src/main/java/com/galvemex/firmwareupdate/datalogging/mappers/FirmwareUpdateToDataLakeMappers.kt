/*
 * Turns the analytics record of one firmware update into the data lake's firmware update process
 * schema and serializes it as a JSON request. The JSON entry point builds the schema. The schema
 * builder then draws on the device context for times and versions, and on helpers that convert the
 * phone context, the battery info and the error. The error helpers set the failure reason and, for
 * unsuitable device conditions, the phone and hearing device verdicts. All functions are stateless
 * extensions; the only outside input is the current clock, read when no end date is recorded.
 */
package com.galvemex.firmwareupdate.datalogging.mappers

import com.galvemex.datalake.client.infrastructure.Serializer
import com.galvemex.datalake.client.models.ComponentsHearingDeviceNonRechargeableBatteryInfo010
import com.galvemex.datalake.client.models.ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021
import com.galvemex.datalake.client.models.ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo
import com.galvemex.datalake.client.models.ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo.HearingDevice
import com.galvemex.datalake.client.models.ComponentsMobileSdkPhoneContext021
import com.galvemex.datalake.client.models.SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030
import com.galvemex.datalake.client.models.SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030NonRechargeableBatteryInfo
import com.galvemex.datalake.client.models.SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030RechargeableBatteryInfo
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsDeviceContext
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsPhoneContext
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsUpdateContext
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.model.NetworkType
import com.galvemex.firmwareupdate.requirements.battery.HiBatteryInfo
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.encodeToString

/**
 * Placeholder reported when a firmware version is unknown
 */
internal const val NOT_AVAILABLE_VERSION_PLACEHOLDER = "NotAvailable"

/**
 * Mapping function to serialize analytics update context model to data lake json request
 */
internal fun AnalyticsUpdateContext.toDataLakeJson(): String {
    // The schema is built once so that its own schema id can key the request.
    val schema = this.toDataLakeSchema()
    // The request body is a map from the schema id value to a list holding this single schema, so
    // the JSON has the shape {"<id>": [ {...} ]}.
    val requestMap = mutableMapOf(schema.schemaId.value to listOf(schema))
    // The explicit type argument tells kotlinx serialization to encode a map of string to a list
    // of the process schema.
    return Serializer.kotlinxSerializationJson
        .encodeToString<Map<String, List<SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030>>>(
            requestMap
        )
}

internal fun AnalyticsUpdateContext.toDataLakeSchema(): SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030 {
    val deviceContextId = deviceContext.deviceContextId
    // A missing update end date is replaced by the time of mapping. At most one of the two battery
    // fields is non-null, because batteryInfo holds one subtype at a time.
    return SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030(
        hearingDeviceContextId = deviceContextId,
        startTime = deviceContext.updateStartDate,
        endTime = deviceContext.updateEndDate ?: OffsetDateTime.now(),
        firmwareUpdateProcess = getDataLakeFirmwareUpdateProcess(),
        phoneContext = phoneContext.toDataLakeModel(),
        schemaId = SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030.SchemaId.MobileSdkSlashFirmwareUpdateSlashFirmwareUpdateProcessSlash0Period3Period0,
        nonRechargeableBatteryInfo = deviceContext.getDataLakeNonRechargeableBatteryInfoSchema(),
        rechargeableBatteryInfo = deviceContext.getDataLakeRechargeableBatteryInfoSchema()
    )
}

/**
 * Unknown versions become the placeholder, so both version fields always carry text. With no
 * error, the failure reason, description and unsuitable info all stay null.
 */
internal fun AnalyticsUpdateContext.getDataLakeFirmwareUpdateProcess(): ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021 {
    // Reads error once into a local so that all three error-derived fields use the same value.
    val error = this.error
    return ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021(
        initialFirmwareVersion = deviceContext.oldFirmwareVersion.orNotAvailableVersion(),
        targetFirmwareVersion = deviceContext.newFirmwareVersion.orNotAvailableVersion(),
        fittingCountry = deviceContext.fittingCountryCode,
        upgradeProcessStatus = toDataLakeUpgradeProcessStatus(),
        failureReason = error?.toDataLakeFailureReason(),
        failureReasonDescription = error?.message,
        deviceConditionUnsuitableInfo = error?.toDataLakeUnsuitableInfo(deviceContext.serialNumber)
    )
}

/**
 * The when has no else, so adding a context subtype fails to compile until it is mapped here.
 */
internal fun AnalyticsUpdateContext.toDataLakeUpgradeProcessStatus() = when (this) {
    is AnalyticsUpdateContext.Outside -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.UpgradeProcessStatus.Handled_Outside
    is AnalyticsUpdateContext.Success -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.UpgradeProcessStatus.Success
    is AnalyticsUpdateContext.Failure -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.UpgradeProcessStatus.Failure
    is AnalyticsUpdateContext.Terminate -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.UpgradeProcessStatus.Terminated_by_Binaural_Counterpart
}

/**
 * Operation in progress, connection failure and generic errors share the Generic reason. The two
 * battery threshold errors throw IllegalArgumentException, and that exception passes up through
 * the process and JSON mappers to their caller.
 */
internal fun FirmwareUpdateError.toDataLakeFailureReason() = when (this) {
    is FirmwareUpdateError.OperationIsInProgress -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.FailureReason.Generic
    is FirmwareUpdateError.InvalidAuthToken -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.FailureReason.Invalid_Auth_Token
    is FirmwareUpdateError.DeviceBricked -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.FailureReason.Device_Bricked
    is FirmwareUpdateError.DeviceConditionsUnsuitable -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.FailureReason.Device_Conditions_Unsuitable
    is FirmwareUpdateError.ConnectionFailure -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.FailureReason.Generic
    is FirmwareUpdateError.Generic -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.FailureReason.Generic
    is FirmwareUpdateError.Network -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.FailureReason.Network_Failure
    is FirmwareUpdateError.NoFirmwareLocally -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021.FailureReason.No_FW_Locally
    is FirmwareUpdateError.MinHiBatteryPercentageBelowThreshold,
    is FirmwareUpdateError.MinMobileBatteryPercentageBelowThreshold,
    -> throw IllegalArgumentException("${this::class.qualifiedName} should not be used for logging firmware update result")
}

/**
 * The battery level goes through Double before BigDecimal.valueOf, so a level of 42 is reported as
 * 42.0. With a null network type, both network fields are null.
 */
internal fun AnalyticsPhoneContext.toDataLakeModel() = ComponentsMobileSdkPhoneContext021(
    phoneOperatingSystem = phoneOperatingSystem,
    phoneModel = phoneModel,
    phoneOperatingSystemVersion = phoneOperatingSystemVersion,
    phoneBatteryLevel = BigDecimal.valueOf(phoneBatteryLevel.toDouble()),
    phoneNetworkType = phoneNetworkType?.toDataLakeModel(),
    phoneNetworkOtherType = phoneNetworkType?.toNetworkNameForDataLake()
)

/**
 * The hearing device level is wrapped in BigDecimal directly, without the Double step used for the
 * phone battery.
 */
internal fun HiBatteryInfo.Rechargeable.toDataLakeSchema() = SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030RechargeableBatteryInfo(
    batteryInfo = BigDecimal(this.level)
)

/**
 * Non-rechargeable batteries report a state code instead of a level.
 */
internal fun HiBatteryInfo.NonRechargeable.toDataLakeSchema() = SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030NonRechargeableBatteryInfo(
    batteryInfo = state.toDataLakeModel()
)

/**
 * States map in order to the codes _0, _1 and _2.
 */
internal fun HiBatteryInfo.State.toDataLakeModel() = when (this) {
    HiBatteryInfo.State.INITIALIZING -> ComponentsHearingDeviceNonRechargeableBatteryInfo010._0
    HiBatteryInfo.State.NORMAL -> ComponentsHearingDeviceNonRechargeableBatteryInfo010._1
    HiBatteryInfo.State.WARNING -> ComponentsHearingDeviceNonRechargeableBatteryInfo010._2
}

/**
 * Returns null unless the battery is rechargeable, which leaves the schema field empty.
 */
internal fun AnalyticsDeviceContext.getDataLakeRechargeableBatteryInfoSchema() = when (val batteryInfo = this.batteryInfo) {
    is HiBatteryInfo.Rechargeable -> batteryInfo.toDataLakeSchema()
    else -> null
}

/**
 * Returns null unless the battery is non-rechargeable, the mirror of the rechargeable helper.
 */
internal fun AnalyticsDeviceContext.getDataLakeNonRechargeableBatteryInfoSchema() = when (val batteryInfo = this.batteryInfo) {
    is HiBatteryInfo.NonRechargeable -> batteryInfo.toDataLakeSchema()
    else -> null
}

/**
 * Other maps only to the Other type; its name travels in a separate field through
 * toNetworkNameForDataLake.
 */
internal fun NetworkType.toDataLakeModel() = when (this) {
    NetworkType.Cellular -> ComponentsMobileSdkPhoneContext021.PhoneNetworkType.Cellular
    NetworkType.Ethernet -> ComponentsMobileSdkPhoneContext021.PhoneNetworkType.Ethernet
    NetworkType.Wifi -> ComponentsMobileSdkPhoneContext021.PhoneNetworkType.Wifi
    is NetworkType.Other -> ComponentsMobileSdkPhoneContext021.PhoneNetworkType.Other
}

/**
 * Gives the free-form name only for Other and null for the known types.
 */
internal fun NetworkType.toNetworkNameForDataLake() = when (this) {
    is NetworkType.Other -> this.networkName
    else -> null
}

/**
 * Maps a null version to "NotAvailable" and returns any other string unchanged.
 */
internal fun String?.orNotAvailableVersion(): String = this ?: NOT_AVAILABLE_VERSION_PLACEHOLDER

/**
 * Produces the unsuitable info only for a DeviceConditionsUnsuitable error that lists conditions
 * for the given serial number; every other case yields null.
 */
internal fun FirmwareUpdateError.toDataLakeUnsuitableInfo(serialNumber: String): ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo? {
    if (this !is FirmwareUpdateError.DeviceConditionsUnsuitable) {
        return null
    }

    // The error's info map is keyed by serial number, so only this device's conditions are used.
    val conditions = this.info[serialNumber] ?: return null
    var phoneCondition: ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo.Phone? = null
    var hearingDeviceCondition: ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo.HearingDevice? = null

    // A later entry of the same kind overwrites an earlier one, and conditions other than the two
    // battery checks are ignored. For example, if only HiBatteryLevel FAILED is present,
    // phoneCondition stays null and the result is null.
    conditions.forEach { (condition, state) ->
        when (condition) {
            is Condition.HiBatteryLevel -> hearingDeviceCondition = state.toDataLakeHearingDeviceCondition()
            // MobileBatteryLevel is matched by equality, while HiBatteryLevel is matched by type,
            // since it is checked with is.
            Condition.MobileBatteryLevel -> phoneCondition = state.toDataLakePhoneCondition()
            else -> {}
        }
    }

    // Reported only when both the phone and the hearing device condition are known
    if (phoneCondition == null || hearingDeviceCondition == null) {
        return null
    }

    // The check above ensures both values are non-null. The !! is still required because Kotlin
    // will not smart cast local vars that a lambda modifies.
    return ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo(
        phoneCondition!!,
        hearingDeviceCondition!!
    )
}

/**
 * PASSED and FAILED map one to one onto the phone verdict.
 */
internal fun ConditionState.toDataLakePhoneCondition(): ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo.Phone =
    when (this) {
        ConditionState.PASSED -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo.Phone.Passed
        ConditionState.FAILED -> ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo.Phone.Failed
    }

/**
 * Same mapping as the phone function, but onto the separate hearing device enum.
 */
internal fun ConditionState.toDataLakeHearingDeviceCondition(): HearingDevice =
    when (this) {
        ConditionState.PASSED -> HearingDevice.Passed
        ConditionState.FAILED -> HearingDevice.Failed
    }
