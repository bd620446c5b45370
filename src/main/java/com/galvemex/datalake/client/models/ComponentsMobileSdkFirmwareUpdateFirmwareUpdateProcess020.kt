/*
 * Records one firmware update run for kotlinx.serialization: start and target firmware versions,
 * fitting country and final status, plus an optional failure reason and optional details on
 * unsuitable device conditions. JSON keys are PascalCase through SerialName, while the Kotlin
 * properties are camelCase.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three String fields and the status must be present when decoding, while the two nullable
 * fields default to null, so input without those keys still decodes.
 */
@Serializable
data class ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess020(
    @SerialName("InitialFirmwareVersion")
    val initialFirmwareVersion: String,
    @SerialName("TargetFirmwareVersion")
    val targetFirmwareVersion: String,
    @SerialName("FittingCountry")
    val fittingCountry: String,
    @SerialName("UpgradeProcessStatus")
    val upgradeProcessStatus: UpgradeProcessStatus,
    @SerialName("FailureReason")
    val failureReason: FailureReason? = null,
    @SerialName("DeviceConditionUnsuitableInfo")
    val deviceConditionUnsuitableInfo: ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess020DeviceConditionUnsuitableInfo? = null
) {
    /**
     * Each constant's SerialName equals its value string, so Handled_Outside is written as
     * "Handled_Outside" and value holds the same text.
     */
    @Serializable
    enum class UpgradeProcessStatus(val value: kotlin.String) {
        @SerialName(value = "Success") Success("Success"),
        @SerialName(value = "Failure") Failure("Failure"),
        @SerialName(value = "Handled_Outside") Handled_Outside("Handled_Outside"),
        @SerialName(value = "Terminated_by_Binaural_Counterpart") Terminated_by_Binaural_Counterpart("Terminated_by_Binaural_Counterpart")
    }

    /**
     * Decoding matches text against these SerialName strings, so with default Json settings an
     * unlisted reason string fails to decode.
     */
    @Serializable
    enum class FailureReason(val value: kotlin.String) {
        @SerialName(value = "Device_Conditions_Unsuitable") Device_Conditions_Unsuitable("Device_Conditions_Unsuitable"),
        @SerialName(value = "Device_Bricked") Device_Bricked("Device_Bricked"),
        @SerialName(value = "No_FW_Locally") No_FW_Locally("No_FW_Locally"),
        @SerialName(value = "Network_Failure") Network_Failure("Network_Failure"),
        @SerialName(value = "Invalid_Auth_Token") Invalid_Auth_Token("Invalid_Auth_Token"),
        @SerialName(value = "Generic") Generic("Generic")
    }
}
