package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * @param initialFirmwareVersion The firmware version running on the device before initiating the update process
 * @param targetFirmwareVersion The firmware version to upgrade the device to
 * @param fittingCountry Fitting country
 * @param upgradeProcessStatus The overall upgrade process status
 * @param failureReason Failure reason in case "UpgradeProcessStatus" errored out.  Else this is omitted.
 * @param deviceConditionUnsuitableInfo Details on why the device conditions were unsuitable, if any
 */
@Serializable
data class ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess010 (
    /* The firmware version running on the device before initiating the update process */
    @SerialName(value = "InitialFirmwareVersion")
    val initialFirmwareVersion: kotlin.String,
    /* The firmware version to upgrade the device to */
    @SerialName(value = "TargetFirmwareVersion")
    val targetFirmwareVersion: kotlin.String,
    /* Fitting country */
    @SerialName(value = "FittingCountry")
    val fittingCountry: kotlin.String,
    /* The overall upgrade process status */
    @SerialName(value = "UpgradeProcessStatus")
    val upgradeProcessStatus: UpgradeProcessStatus,
    /* Failure reason in case \"UpgradeProcessStatus\" errored out.  Else this is omitted. */
    @SerialName(value = "FailureReason")
    val failureReason: FailureReason? = null,
    @SerialName(value = "DeviceConditionUnsuitableInfo")
    val deviceConditionUnsuitableInfo: ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess010DeviceConditionUnsuitableInfo? = null

) {

    /**
     * The overall upgrade process status
     *
     * Values: Success,Failure,Handled_Outside
     */
    @Serializable
    enum class UpgradeProcessStatus(val value: kotlin.String){

        /**
         * The SerialName is the JSON text, not the Kotlin name, so renaming a constant here keeps
         * the wire format; changing the SerialName breaks payloads already sent or parsed.
         * Decoding a status string not listed here fails unless the Json instance is configured to
         * coerce or ignore unknown values.
         */
        @SerialName(value = "Success") Success("Success"),
        @SerialName(value = "Failure") Failure("Failure"),
        @SerialName(value = "Handled_Outside") Handled_Outside("Handled_Outside");
    }

    /**
     * Failure reason in case \"UpgradeProcessStatus\" errored out.  Else this is omitted.
     *
     * Values: Device_Conditions_Unsuitable,Device_Bricked,No_FW_Locally,Network_Failure,Invalid_Auth_Token,Generic
     */
    @Serializable
    enum class FailureReason(val value: kotlin.String){

        /**
         * Only these six strings decode into FailureReason. Because the property is nullable and
         * defaults to null, a payload without "FailureReason" decodes to null and, by default, an
         * encoded null-default field is left out of the output. The model itself does not check
         * that a reason is set only when the status is Failure.
         */
        @SerialName(value = "Device_Conditions_Unsuitable") Device_Conditions_Unsuitable("Device_Conditions_Unsuitable"),
        @SerialName(value = "Device_Bricked") Device_Bricked("Device_Bricked"),
        @SerialName(value = "No_FW_Locally") No_FW_Locally("No_FW_Locally"),
        @SerialName(value = "Network_Failure") Network_Failure("Network_Failure"),
        @SerialName(value = "Invalid_Auth_Token") Invalid_Auth_Token("Invalid_Auth_Token"),
        @SerialName(value = "Generic") Generic("Generic");
    }
}
